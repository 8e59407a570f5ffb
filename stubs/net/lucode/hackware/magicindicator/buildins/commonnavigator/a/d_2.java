// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s IPagerTitleView, under its shortened name.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d_2 extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
}
