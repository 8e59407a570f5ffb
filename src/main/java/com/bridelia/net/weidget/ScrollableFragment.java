package com.bridelia.net.weidget;

import com.bridelia.net.fragment.BaseFragment;

/**
 * fragment中的滑动控件必须要为组件提供一个ScrollableView容器,使用如下：
 * mScrollableHelper.setCurrentScrollableContainer(this);
 */
public abstract class ScrollableFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

}
