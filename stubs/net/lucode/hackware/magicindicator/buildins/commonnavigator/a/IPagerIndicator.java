// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator)'s IPagerIndicator, under a name the files use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface IPagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
}
