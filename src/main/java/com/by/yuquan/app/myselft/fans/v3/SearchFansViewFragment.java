/*
 * Shows a sort bar for a fan search with four options: combined, commission, order count and user
 * level. It reports the user's choice to a single OnsortClickLister as a (type, position) pair.
 * Commission and order count are direction toggles whose state lives in their layout's view tag.
 * Combined and user level each open an AutoPopupCheckboxView anchored at sort_layout. Those popups
 * exist only after setSortAll and setSortLevels have run, and those setters need the fragment
 * attached to an activity. Until then, taps on those two options do nothing.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {

    /**
     * Arrow icons show the sort direction: the direction in effect is drawn orange and the other
     * gray, and an inactive toggle has both arrows gray.
     */
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;


    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;


    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;

    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;

    /**
     * Option labels: the active option is drawn in #D92121 and the others in #FF666666.
     */
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    /**
     * The anchor under which both popups are shown.
     */
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    /**
     * Commission and order count also keep their toggle state in the view tag. The tag is "1"
     * after a tap that chose the down arrow and "0" after one that chose the up arrow. Any other
     * tag, including none, is treated like "0".
     */
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;
    /**
     * Replaced outright by the setters below; these empty defaults are never handed to a popup.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>();
    LinkedList<SortModel> sortLevels = new LinkedList<>();
    /**
     * Null until its setter runs; onSortClick checks for that and ignores the tap.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;
    private AutoPopupCheckboxView dengji_MiddlePopup;
    /**
     * May stay null; every call site checks it first.
     */
    private OnsortClickLister onsortClickLister;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means container is ignored and the root's layout_
        // attributes from XML are not applied. mView and unbinder are fields from BaseFragment;
        // unbinder holds the handle that releases the bindings.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs getActivity() to be non-null, since the screen metrics size the popup to the full
     * display width and height in pixels. Calling it again builds a new popup in place of the old
     * one.
     */
    public void setSortAll(LinkedList<SortModel> sortAll) {
        this.sortAll = sortAll;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortAll);
        // Closing the popup restores the up-orange arrow, undoing the down-orange arrow set when
        // it opened.
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        // A pick reports type 1 with the chosen index, then closes the popup.
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {

            @Override
            public void click(int index) {
                if (onsortClickLister != null) {
                    onsortClickLister.onclick(1, index);
                }
                zonghe_MiddlePopup.dismiss();
            }
        });

    }

    /**
     * Same activity requirement as setSortAll; this builds the popup for the user-level option.
     */
    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        this.sortLevels = sortLevels;
        //会员等级弹框
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);

            }
        });
        // Unlike the combined popup, this one closes before reporting type 4 with the chosen
        // index.
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {

            @Override
            public void click(int index) {
                dengji_MiddlePopup.dismiss();
                if (onsortClickLister != null) {
                    onsortClickLister.onclick(4, index);
                }

            }
        });
    }

    public void setOnsortClickLister(OnsortClickLister lister) {
        this.onsortClickLister = lister;
    }

    /**
     * Popup options only open their popup here, and the sort is reported later by the popup's
     * pick. The two toggles report at once and recolor both toggle groups.
     */
    @OnClick({R.id.search_result_zh_layout, R.id.search_result_zongzhuan_layout, R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout})
    public void onSortClick(View v) {
        switch (v.getId()) {
            //综合
            case R.id.search_result_zh_layout:
                //排序弹框显示
                if (zonghe_MiddlePopup != null) {
                    // Opens only when the popup is not already showing and isSwitch() returns
                    // true; otherwise the tap has no effect.
                    if (!zonghe_MiddlePopup.isShowing() && zonghe_MiddlePopup.isSwitch()) {
                        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                        zonghe_MiddlePopup.show(sort_layout);

                    }
                }
                break;
            //佣金
            case R.id.search_result_zongzhuan_layout:
                // Starting with no tag, the first tap takes the else branch. It tags "1", lights
                // the down arrow and reports (2, 1). The second tap tags "0", lights the up arrow
                // and reports (2, 2), and taps keep alternating.
                if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (onsortClickLister != null) {
                        onsortClickLister.onclick(2, 2);
                    }

                } else {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if (onsortClickLister != null) {
                        onsortClickLister.onclick(2, 1);
                    }


                }
                // Whichever direction was chosen, commission becomes the highlighted label and the
                // order-count arrows go gray. The order-count tag is left unchanged, so the next
                // tap there continues its own alternation.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;

            //订单数量
            case R.id.search_result_ddsl_layout:
                // Same toggle with codes 3 and 4. From no tag, the first tap reports (3, 3) with
                // the down arrow lit, and the next reports (3, 4) with the up arrow lit.
                if ("1".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (onsortClickLister != null) {
                        onsortClickLister.onclick(3, 4);
                    }
                } else {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if (onsortClickLister != null) {
                        onsortClickLister.onclick(3, 3);
                    }
                }
                // Resets the commission arrows and label to inactive.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));

                break;
            //用户等级
            case R.id.search_result_yhdj_layout:
                //排序弹框显示
                if (dengji_MiddlePopup != null) {
                    // The label turns red when the popup opens. The popup's dismiss listener
                    // resets only the arrow, so the label stays red afterwards.
                    if (!dengji_MiddlePopup.isShowing() && dengji_MiddlePopup.isSwitch()) {
                        search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                        yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                        dengji_MiddlePopup.show(sort_layout);
                    }
                }
                break;
        }
    }


    /**
     * Receives every choice made in this fragment. For types 1 and 4, position is the index picked
     * in a popup; for types 2 and 3, it is one of the fixed codes sent by the toggles.
     */
    public interface OnsortClickLister {
        //    1,综合排序    2,佣金/比例,       3,订单数量,    4,用户等级
        //  positon :1:降序   2：升序   3.降序    4 升序
        public void onclick(int type, int position);

    }
}
