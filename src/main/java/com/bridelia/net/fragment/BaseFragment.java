/*
 * Wraps each subclass's view in a shared frame and reports page visits to MobclickAgent.
 * onCreateView inflates fragement_base, asks the subclass for its view through createContentView
 * and appends that view to ll_content. onResume and onPause open and close an analytics page named
 * after the runtime class.
 */
package com.bridelia.net.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bridelia.net.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
    /**
     * Set to the host activity in onAttach and null before that; the analytics calls and the
     * subclasses read it.
     */
    public Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    private LinearLayout contentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragement_base, container, false);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_content);

        // Runs after ll_content is found, so the subclass view becomes its child; the returned
        // frame, not the subclass view, is the fragment's root.
        View view = createContentView(inflater, container, savedInstanceState);

        contentLayout.addView(view);

        return contentView;
    }

    /**
     * 创建内容视图，添加到 ll_content 中；如果采用ButterKnife，应该在此方法中绑定
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //在程序界面进入，退出进行统计
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the page that onResume opened, under the same simple class name, so each start
        // has a matching end.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(context);
    }
}
