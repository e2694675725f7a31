package com.fenlanex.zfand.core;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.db.SearchHistoryController;
import com.fenlanex.zfand.ui.home.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Search history in tab_history (SearchHistoryController on DBController), as SearchActivity keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void setUp() {
        Session.setUp();
    }

    @Test
    public void searchActivityStoresEachTermOnceAndClearsAll() {
        SearchActivity.toHomeSearch("连衣裙", "tbk");
        Intent intent = Session.nextStarted();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Session.quiet();
        SearchHistoryController db = new SearchHistoryController(RuntimeEnvironment.getApplication());
        assertEquals(Collections.singletonList("连衣裙"), db.query());

        search(a, "连衣裙");
        search(a, "手机");
        ViewGroup chips = (ViewGroup) a.findViewById(R.id.rvHomeSearchHistoryList);
        chips.getChildAt(0).performClick();
        Session.quiet();
        assertEquals(Arrays.asList("连衣裙", "手机"), db.query());
        assertEquals(2, chips.getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHomeSearchClearHistoryLayout).getVisibility());

        a.findViewById(R.id.tvHomeSearchClearHistory).performClick();
        Session.quiet();
        assertEquals(Collections.emptyList(), db.query());
        assertEquals(View.GONE, a.findViewById(R.id.llHomeSearchClearHistoryLayout).getVisibility());
    }

    @Test
    public void controllerKeepsDuplicatesAndDeletesByName() {
        SearchHistoryController db = new SearchHistoryController(RuntimeEnvironment.getApplication());
        db.add("T恤");
        db.add("零食");
        db.add("T恤");
        assertEquals(Arrays.asList("T恤", "零食", "T恤"), db.query());
        db.delete("T恤");
        assertEquals(Collections.singletonList("零食"), db.query());
        db.delete();
        assertEquals(Collections.emptyList(), db.query());
        db.closeDB();
    }

    /** Types a term into the search box and presses Enter (down and up, as a keyboard sends it). */
    private static void search(SearchActivity a, String term) {
        EditText box = (EditText) a.findViewById(R.id.etHomeSearchContent);
        box.setText(term);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Session.quiet();
    }
}
