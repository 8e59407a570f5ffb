// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s IPagerIndicator, under its shortened name.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface c_2 extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
}
