// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s IPagerTitleView, under a name the files use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface IPagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
}
