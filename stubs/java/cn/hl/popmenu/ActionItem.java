// Stand-in for PopMenu's ActionItem (cn.hl.popmenu): one menu entry, an icon resource (0 = none) and a title.
package cn.hl.popmenu;

public class ActionItem {
    public final int icon;
    public final String title;

    public ActionItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
