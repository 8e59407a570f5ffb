/*
 * Connects a shop-home fragment's fields to the views in its layout and routes taps on ten of
 * those views to a single handler on the fragment. The constructor looks up each view by resource
 * id under a given root view and assigns it to a matching field on the fragment. For the clickable
 * views, it also keeps its own reference and attaches a debouncing click listener. unbind() then
 * reverses everything: it nulls every fragment field and removes each listener, and it may run
 * only once per instance.
 */
package com.bridelia.net.activity.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisShopHomeFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being filled in; unbind() sets it to null, and that null is how a second
	 * unbind() call is detected.
	 */
	private HisShopHomeFragment target;

	/**
	 * These ten fields hold only the views that got a click listener, so unbind() can still reach
	 * them to detach listeners after the fragment's own fields have been nulled.
	 */
	private View govGroupView;
	private View shopPhoneView;
	private View faxiaoxiView;
	private View menuView;
	private View moreView;
	private View headerProductView;
	private View headerDynamicsView;
	private View headerLikeView;
	private View headerMusicView;
	private View headerChallengeView;

	@UiThread
	public HisShopHomeFragment_ViewBinding(final HisShopHomeFragment target, View source) {
		this.target = target;

		View view;
		// Each clickable view follows the same four steps: find it once, cast it for the field,
		// keep the raw view here, then attach the listener; the description string is used only in
		// the failure message.
		view = Utils.findRequiredView(source, R.id.tv_gov_group, "field 'tvGovGroup' and method 'onViewClicked'");
		target.tvGovGroup = Utils.castView(view, R.id.tv_gov_group, "field 'tvGovGroup'", TextView.class);
		govGroupView = view;
		// All ten listeners call the same target.onViewClicked, so that method must tell the views
		// apart by clickedView, for example by its id; the debouncing base class suppresses rapid
		// repeat clicks rather than delivering each one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
		target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
		shopPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_faxiaoxi, "field 'ivFaxiaoxi' and method 'onViewClicked'");
		// ivFaxiaoxi is cast to RelativeLayout, so the layout element at iv_faxiaoxi must be a
		// RelativeLayout or a subclass of it, whatever the field's name suggests.
		target.ivFaxiaoxi = Utils.castView(view, R.id.iv_faxiaoxi, "field 'ivFaxiaoxi'", RelativeLayout.class);
		faxiaoxiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Views without a listener use findRequiredViewAsType, which does the lookup and the cast
		// in one call; the wrapper keeps no reference to them because there is nothing to detach
		// later.
		target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", RecyclerView.class);
		target.ivBackTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
		// viewStatusbar is bound as a TextView, so the layout must declare a TextView or a
		// subclass at view_statusbar, or binding fails here.
		target.viewStatusbar = Utils.findRequiredViewAsType(source, R.id.view_statusbar, "field 'viewStatusbar'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
		target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
		menuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
		target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
		moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
		// The line_header_* views are bound as plain View with no cast, so any view class at those
		// ids is accepted.
		target.lineHeaderProduct = Utils.findRequiredView(source, R.id.line_header_product, "field 'lineHeaderProduct'");
		view = Utils.findRequiredView(source, R.id.ll_header_product, "field 'llHeaderProduct' and method 'onViewClicked'");
		target.llHeaderProduct = Utils.castView(view, R.id.ll_header_product, "field 'llHeaderProduct'", LinearLayout.class);
		headerProductView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.lineHeaderDynamics = Utils.findRequiredView(source, R.id.line_header_dynamics, "field 'lineHeaderDynamics'");
		view = Utils.findRequiredView(source, R.id.ll_header_dynamics, "field 'llHeaderDynamics' and method 'onViewClicked'");
		target.llHeaderDynamics = Utils.castView(view, R.id.ll_header_dynamics, "field 'llHeaderDynamics'", LinearLayout.class);
		headerDynamicsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.lineHeaderLike = Utils.findRequiredView(source, R.id.line_header_like, "field 'lineHeaderLike'");
		view = Utils.findRequiredView(source, R.id.ll_header_like, "field 'llHeaderLike' and method 'onViewClicked'");
		target.llHeaderLike = Utils.castView(view, R.id.ll_header_like, "field 'llHeaderLike'", LinearLayout.class);
		headerLikeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.lineHeaderMusic = Utils.findRequiredView(source, R.id.line_header_music, "field 'lineHeaderMusic'");
		view = Utils.findRequiredView(source, R.id.ll_header_music, "field 'llHeaderMusic' and method 'onViewClicked'");
		target.llHeaderMusic = Utils.castView(view, R.id.ll_header_music, "field 'llHeaderMusic'", LinearLayout.class);
		headerMusicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.lineHeaderChallenge = Utils.findRequiredView(source, R.id.line_header_challenge, "field 'lineHeaderChallenge'");
		view = Utils.findRequiredView(source, R.id.ll_header_challenge, "field 'llHeaderChallenge' and method 'onViewClicked'");
		target.llHeaderChallenge = Utils.castView(view, R.id.ll_header_challenge, "field 'llHeaderChallenge'", LinearLayout.class);
		headerChallengeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The rest of the constructor is lookup-only; a missing id here still aborts binding after
		// all ten click listeners above have already been attached.
		target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", LinearLayout.class);
		target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
		target.llHeaderHisShopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_header_his_shop_tablayout, "field 'llHeaderHisShopTablayout'", LinearLayout.class);
		target.tvHeaderCommodity = Utils.findRequiredViewAsType(source, R.id.tv_header_commodity, "field 'tvHeaderCommodity'", TextView.class);
		// Only the MapView reference is assigned here; nothing in this class drives the map's own
		// lifecycle callbacks.
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
		target.ibLocation = Utils.findRequiredViewAsType(source, R.id.ib_location, "field 'ibLocation'", ImageButton.class);
		target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.llContactShop = Utils.findRequiredViewAsType(source, R.id.ll_contact_shop, "field 'llContactShop'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HisShopHomeFragment target = this.target;
		// A null target means unbind() already ran, so clearing twice is treated as a usage error
		// rather than silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The field is cleared before the loop of nulling, so the binding counts as spent even if
		// a later step throws.
		this.target = null;

		// Nulling all 31 fields drops the fragment's hold on the view hierarchy; fragment code
		// that reads these fields after unbind() gets null and must check for it.
		target.tvGovGroup = null;
		target.tvShopPhone = null;
		target.ivFaxiaoxi = null;
		target.svRoot = null;
		target.ivBackTitle = null;
		target.viewStatusbar = null;
		target.ivMenu = null;
		target.tvTitle = null;
		target.ivMore = null;
		target.rlTitle = null;
		target.layTitle = null;
		target.lineHeaderProduct = null;
		target.llHeaderProduct = null;
		target.lineHeaderDynamics = null;
		target.llHeaderDynamics = null;
		target.lineHeaderLike = null;
		target.llHeaderLike = null;
		target.lineHeaderMusic = null;
		target.llHeaderMusic = null;
		target.lineHeaderChallenge = null;
		target.llHeaderChallenge = null;
		target.tabLayoutTop = null;
		target.layTop = null;
		target.llHeaderHisShopTablayout = null;
		target.tvHeaderCommodity = null;
		target.mMapView = null;
		target.ibLocation = null;
		target.rlMap = null;
		target.coordinatorLayout = null;
		target.refreshLayout = null;
		target.llContactShop = null;

		// The listeners are removed through the wrapper's saved references because the target
		// fields are already null; otherwise a view that outlived the binding could still call
		// onViewClicked on the fragment after a click.
		govGroupView.setOnClickListener(null);
		govGroupView = null;
		shopPhoneView.setOnClickListener(null);
		shopPhoneView = null;
		faxiaoxiView.setOnClickListener(null);
		faxiaoxiView = null;
		menuView.setOnClickListener(null);
		menuView = null;
		moreView.setOnClickListener(null);
		moreView = null;
		headerProductView.setOnClickListener(null);
		headerProductView = null;
		headerDynamicsView.setOnClickListener(null);
		headerDynamicsView = null;
		headerLikeView.setOnClickListener(null);
		headerLikeView = null;
		headerMusicView.setOnClickListener(null);
		headerMusicView = null;
		headerChallengeView.setOnClickListener(null);
		headerChallengeView = null;
	}
}
