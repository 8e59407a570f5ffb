// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0..1 as the page leaves this title. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** enterPercent goes 0..1 as the page comes to this title. */
    void onEnter(int index, int totalCount, float enterPercent);
}
