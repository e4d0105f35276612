// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
// a title of the CommonNavigator; the navigator tells it when it is selected, entered or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 = 仍是选中位置, 1 = 完全离开 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 = 尚未进入, 1 = 完全进入 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
