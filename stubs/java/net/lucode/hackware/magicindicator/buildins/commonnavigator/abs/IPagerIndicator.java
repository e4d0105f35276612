// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
// the mark under the selected title; the navigator gives it the title's bounds (pixels, in its own coordinates).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPositionChanged(float left, float right, float contentLeft, float contentRight);
}
