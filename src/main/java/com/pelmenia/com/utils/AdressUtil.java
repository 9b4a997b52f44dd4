/*
 * Guides the user through a three-step address choice, province then city then area, using chained
 * action-sheet dialogs, and reports the picks through Callback.onCom. setDatas fills the province
 * list before chooseAddress is called. chooseAddress shows the province sheet, and its click
 * listener builds a city sheet from that province's children. The city listener then either
 * reports right away when the city has no areas or builds an area sheet whose listener reports the
 * final pick. The isSelecting flag blocks a second chooseAddress until a pick completes, a sheet
 * is cancelled, or destroy runs.
 */
package com.pelmenia.com.utils;

import android.content.Context;

import com.pelmenia.com.bean.Citybean;
import com.pelmenia.com.utils.ActionSheetDialog.OnCancelClickListener;
import com.pelmenia.com.utils.ActionSheetDialog.OnSheetItemClickListener;
import com.pelmenia.com.utils.ActionSheetDialog.SheetItemColor;

import java.util.ArrayList;
import java.util.List;

public class AdressUtil {
	private ActionSheetDialog citiesSD;
	private ActionSheetDialog areaSD;
	private ActionSheetDialog provinceSD;

	private Context context;
	private Callback callback;

	private List<Citybean.DataBean> mProvinceDatas = new ArrayList<>();
	private List<Citybean.DataBean.ChildrenBeanX> mCities = new ArrayList<>();
	private List<Citybean.DataBean.ChildrenBeanX.ChildrenBean> mAreas = new ArrayList<>();

	private Citybean.DataBean mCurrentProvince;
	private Citybean.DataBean.ChildrenBeanX mCurrentCity;
	private Citybean.DataBean.ChildrenBeanX.ChildrenBean mCurrentArea;

	private static AdressUtil instance;

	/**
	 * Set just before the province sheet is shown; while true, chooseAddress returns without doing
	 * anything.
	 */
	private boolean isSelecting = false;

	public AdressUtil(Context context) {
		super();
		this.context = context;
	}

	public static AdressUtil getInstance(Context context) {
		if (instance == null)
			instance = new AdressUtil(context);
		// The instance is created once, but its context is replaced on every call, so sheets built
		// afterwards attach to the latest caller's context.
		instance.context = context;
		return instance;
	}

	/**
	 * Dismisses whichever sheets have been built and clears the guard, but keeps the data lists
	 * and the current picks.
	 */
	public void destroy() {
		if (provinceSD != null)
			provinceSD.dismiss();
		if (citiesSD != null)
			citiesSD.dismiss();
		if (areaSD != null)
			areaSD.dismiss();
		isSelecting = false;

	}
	/**
	 *
	 * @return 省
	 */

	public List<Citybean.DataBean> getProvinceDatas() {
		return mProvinceDatas;
	}

	public AdressUtil setDatas(List<Citybean.DataBean> allAreas) {
		// Copies the items into this object's own list, so later adding to or removing from the
		// caller's list does not change the sheet.
		mProvinceDatas.clear();
		mProvinceDatas.addAll(allAreas);
		return this;
	}

	private OnSheetItemClickListener provinceSheetItemClick = new OnSheetItemClickListener() {

		@Override
		public void onClick(int which) {
			// The code treats which as 1-based: tapping the first row (which = 1) selects
			// mProvinceDatas.get(0).
			mCurrentProvince = mProvinceDatas.get(which - 1);
			mCities = mCurrentProvince.children;
			if (mCities == null || mCities.size() == 0)
				mCities = new ArrayList<>();
			// A new dialog is built for each pick, and cancelListener clears isSelecting if it is
			// cancelled.
			citiesSD = new ActionSheetDialog(context).builder(cancelListener);
			citiesSD.setCancelable(false).setCanceledOnTouchOutside(false);
			for (int i = 0; i < mCities.size(); i++) {

				citiesSD.addSheetItem(mCities.get(i).region_name,
						SheetItemColor.Blue, citySheetItemClick);
			}
			citiesSD.show();
		}
	};

	private OnSheetItemClickListener citySheetItemClick = new OnSheetItemClickListener() {

		@Override
		public void onClick(int which) {
			mCurrentCity = mCities.get(which - 1);
			mAreas = mCurrentCity.children;
			// A city without areas completes the choice here, with no area.
			if (mAreas == null || mAreas.size() == 0) {
				// Area is passed as null in this case, so Callback implementations must allow a
				// null area.
				mCurrentArea = null;
				if (callback != null) {
					isSelecting = false;
					callback.onCom(mCurrentProvince, mCurrentCity, mCurrentArea);
				}
			} else {
				areaSD = new ActionSheetDialog(context)
						.builder(cancelListener);
				areaSD.setCancelable(false).setCanceledOnTouchOutside(false);
				for (int i = 0; i < mAreas.size(); i++) {

					areaSD.addSheetItem(
							mAreas.get(i).region_name,
							SheetItemColor.Blue, areaSheetItemClick);
				}
				areaSD.show();
			}
		}
	};

	private OnSheetItemClickListener areaSheetItemClick = new OnSheetItemClickListener() {

		@Override
		public void onClick(int which) {
			// Same 1-based index as the other sheets: which = 3 picks mAreas.get(2).
			mCurrentArea = mAreas.get(which - 1);
			isSelecting = false;
			if (callback != null)
				callback.onCom(mCurrentProvince, mCurrentCity, mCurrentArea);
		}
	};

	public void chooseAddress(final Callback callback) {

		if (isSelecting)
			return;
		this.callback = callback;
		provinceSD = new ActionSheetDialog(context).builder(cancelListener);
		provinceSD.setCancelable(false).setCanceledOnTouchOutside(false);
		for (int i = 0; i < mProvinceDatas.size(); i++) {

			provinceSD.addSheetItem(mProvinceDatas.get(i).region_name,
					SheetItemColor.Blue, provinceSheetItemClick);
		}
		// Set before show, so a repeated tap that calls chooseAddress again while this sheet is
		// open is ignored.
		isSelecting = true;
		provinceSD.show();
	}

	private OnCancelClickListener cancelListener = new OnCancelClickListener() {

		@Override
		public void onCancel() {
			isSelecting = false;
		}
	};

	/**
	 * Province and City are always the picked items; Area is the picked area, or null when the
	 * chosen city has no children.
	 */
	public interface Callback {
		public void onCom(Citybean.DataBean Province,
						  Citybean.DataBean.ChildrenBeanX City,
						  Citybean.DataBean.ChildrenBeanX.ChildrenBean Area);
	}

}
