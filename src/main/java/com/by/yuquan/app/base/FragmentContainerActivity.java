/*
 * Callers build the launch intent with the static getIntent, which stores the fragment's class
 * name, the title and the arguments. onCreate then rebuilds the fragment from that name with
 * Fragment.instantiate. This happens only on first creation. After the activity is recreated, the
 * fragment manager restores the existing fragment, and replacing it again would create a second
 * instance.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * Shows one fragment under the title bar, for the fragments that have no screen of their own.
 * Extras: "fragment" (class name), "title", "args" (the fragment's arguments).
 */
public class FragmentContainerActivity extends BaseActivity {

    /**
     * Fragment.instantiate creates the fragment by reflection, so the class needs a public
     * no-argument constructor. args may be null.
     */
    public static Intent getIntent(Context context, Class<? extends Fragment> fragment, String title, Bundle args) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("fragment", fragment.getName());
        intent.putExtra("title", title);
        intent.putExtra("args", args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitleName(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"),
                    getIntent().getBundleExtra("args"));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNow();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
