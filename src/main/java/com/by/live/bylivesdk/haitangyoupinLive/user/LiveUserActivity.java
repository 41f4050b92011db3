/*
 * Hosts three top tabs, recommend, focus and replay, each backed by one fragment in the same
 * container. A tab's fragment is created on its first selection and afterwards only shown or
 * hidden. The tab to open comes from the selectIndex extra, both on create and when a new intent
 * reaches a running instance. Every switch calls releaseTitleAllState to restyle the titles and
 * then switchFragment to change the visible fragment. Fragments are tagged "0", "1" and "2" by tab
 * so they can be found again after the activity is recreated. The search and message icons each
 * open their own activity.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.immessage.LiveMessageHomeActivity;
import com.by.live.bylivesdk.haitangyoupinLive.search.LiveSearchActivity;

public class LiveUserActivity extends AppCompatActivity {


    /**
     * Each tab has a text, an arrow that shows only while the tab is selected, and a row that
     * receives the clicks.
     */
    TextView recommedText;
    ImageView recommedArrow;
    LinearLayout recommedLine;

    TextView focusText;
    LinearLayout focusLine;
    ImageView focusArrow;

    TextView replayText;
    ImageView replayArrow;
    LinearLayout replayLine;

    LinearLayout titleLine;
    ImageView searchIma;
    ImageView messageIma;

    /**
     * One cached fragment per tab. Null means the tab hasn't been added to the container yet.
     */
    private RecommentLiveFragment recommentLiveFragment;
    private FocusLiveFragment focusLiveFragment;
    private ReplayLiveFragment replayLiveFragment;
    /**
     * Index of the open tab: 0 is recommend, 1 is focus and 2 is replay. It is 0 when the intent
     * has no extra.
     */
    private int selectIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_user);

        selectIndex = getIntent().getIntExtra("selectIndex",0);
        // A recreated activity gets back the fragments the fragment manager restored, by tab.
        recommentLiveFragment = (RecommentLiveFragment) getSupportFragmentManager().findFragmentByTag("0");
        focusLiveFragment = (FocusLiveFragment) getSupportFragmentManager().findFragmentByTag("1");
        replayLiveFragment = (ReplayLiveFragment) getSupportFragmentManager().findFragmentByTag("2");
        // initView runs after the tag lookups, so switchFragment shows restored fragments rather
        // than adding second copies.
        initView();
    }


    protected void initView() {
        recommedText = findViewById(R.id.recommed_text);
        recommedArrow = findViewById(R.id.recommed_arrow);
        recommedLine = findViewById(R.id.recommed_line);
        focusText = findViewById(R.id.focus_text);
        focusLine = findViewById(R.id.focus_line);
        focusArrow =findViewById(R.id.focus_arrow);
        replayText = findViewById(R.id.replay_text);
        replayArrow = findViewById(R.id.replay_arrow);
        replayLine = findViewById(R.id.replay_line);
        titleLine = findViewById(R.id.title_line);
        searchIma = findViewById(R.id.search_ima);
        messageIma = findViewById(R.id.message_ima);
        // Each row click restyles the titles first and then swaps the fragment, so the header and
        // the content stay in step.
        recommedLine.setOnClickListener(view -> {
            releaseTitleAllState(0);
            switchFragment(0);
        });
        focusLine.setOnClickListener(view -> {
            releaseTitleAllState(1);
            switchFragment(1);
        });
        replayLine.setOnClickListener(view -> {
            releaseTitleAllState(2);
            switchFragment(2);
        });
        searchIma.setOnClickListener(view ->{
            Intent intent = new Intent(this, LiveSearchActivity.class);
            startActivity(intent);
        });
        messageIma.setOnClickListener(view ->{
            Intent intent = new Intent(this, LiveMessageHomeActivity.class);
            startActivity(intent);
        });

        // The initial tab is applied once all the views are found, since releaseTitleAllState
        // touches them.
        releaseTitleAllState(selectIndex);
        switchFragment(selectIndex);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() would still return the old intent, so the extra is read from the intent
        // passed in here.
        selectIndex = intent.getIntExtra("selectIndex",0);
        releaseTitleAllState(selectIndex);
        switchFragment(selectIndex);
    }

    //切换fragment
    private void switchFragment(int index){
        // One transaction hides every existing fragment and then adds or shows the chosen one, so
        // only the chosen fragment is visible after the commit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        //隐藏所有的fragment
        hideAllFragment(fragmentTransaction);

        //展示指定的fragment
        switch (index){
            // An index outside 0 to 2 matches no case, and the transaction then only hides
            // fragments.
            case 0:

                if(recommentLiveFragment == null){
                    recommentLiveFragment = RecommentLiveFragment.getInstance();
                    // The tag must match the one looked up in onCreate, or a restored fragment
                    // would be missed and a new one added on top of it.
                    fragmentTransaction.add(R.id.content_framelayout,recommentLiveFragment,"0");
                }else{
                    fragmentTransaction.show(recommentLiveFragment);
                }

                break;
            case 1:

                if(focusLiveFragment == null){
                    focusLiveFragment = FocusLiveFragment.getInstance();
                    fragmentTransaction.add(R.id.content_framelayout,focusLiveFragment,"1");
                }else{
                    fragmentTransaction.show(focusLiveFragment);
                }

                break;
            case 2:


                if(replayLiveFragment == null){
                    // The replay tab creates its fragment with 1, whereas FocusLiveFragment's
                    // first page creates one with 0.
                    replayLiveFragment = ReplayLiveFragment.getInstance(1);
                    fragmentTransaction.add(R.id.content_framelayout,replayLiveFragment,"2");
                }else{
                    fragmentTransaction.show(replayLiveFragment);
                }

                break;
        }
        // commit() schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }

    /**
     * Fragments that are still null are skipped because they were never added, and hiding them
     * would fail.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction){
        if(recommentLiveFragment != null){
            fragmentTransaction.hide(recommentLiveFragment);
        }
        if(focusLiveFragment != null){
            fragmentTransaction.hide(focusLiveFragment);
        }
        if(replayLiveFragment != null){
            fragmentTransaction.hide(replayLiveFragment);
        }
    }

    //设置当前选中状态
    private void releaseTitleAllState(int index){
        // All three tabs are first reset to the unselected look (no arrow, normal weight, 15 sp),
        // and then the chosen tab is enlarged to 17 sp and made bold.
        recommedArrow.setVisibility(View.GONE);
        focusArrow.setVisibility(View.GONE);
        replayArrow.setVisibility(View.GONE);

        recommedText.getPaint().setFakeBoldText(false);
        recommedText.setTextSize(15);

        focusText.getPaint().setFakeBoldText(false);
        focusText.setTextSize(15);

        replayText.getPaint().setFakeBoldText(false);
        replayText.setTextSize(15);


        //设置当前选中的标题
        if(index == 0){
            recommedArrow.setVisibility(View.VISIBLE);
            recommedText.getPaint().setFakeBoldText(true);
            recommedText.setTextSize(17);
            messageIma.setVisibility(View.VISIBLE);
        }else if(index == 1){
            focusArrow.setVisibility(View.VISIBLE);
            focusText.getPaint().setFakeBoldText(true);
            focusText.setTextSize(17);
            messageIma.setVisibility(View.VISIBLE);
        }else if(index == 2){
            replayArrow.setVisibility(View.VISIBLE);
            replayText.getPaint().setFakeBoldText(true);
            replayText.setTextSize(17);
            // The message icon is hidden only on the replay tab.
            messageIma.setVisibility(View.GONE);
        }else{
            // Any index other than 0, 1 or 2 is styled like the recommend tab.
            recommedArrow.setVisibility(View.VISIBLE);
            recommedText.getPaint().setFakeBoldText(true);
            recommedText.setTextSize(17);
            messageIma.setVisibility(View.VISIBLE);
        }

    }
}
