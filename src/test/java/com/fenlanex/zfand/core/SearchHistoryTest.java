/*
 * Checks SearchHistoryController directly against its table. add keeps duplicates in insertion
 * order, delete(name) removes every row with that name, and delete() empties the table. closeDB is
 * called at the end, after the last query.
 */
package com.fenlanex.zfand.core;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.db.SearchHistoryController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Search history in tab_history (SearchHistoryController on DBController); SearchActivity's use: home.ChannelSearchTest. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void controllerKeepsDuplicatesAndDeletesByName() {
        SearchHistoryController db = new SearchHistoryController(RuntimeEnvironment.getApplication());
        db.add("T恤");
        db.add("零食");
        db.add("T恤");
        // Two adds of the same word give two rows, in the order they were added.
        assertEquals(Arrays.asList("T恤", "零食", "T恤"), db.query());
        db.delete("T恤");
        // Both copies of T恤 go, leaving only 零食.
        assertEquals(Collections.singletonList("零食"), db.query());
        db.delete();
        assertEquals(Collections.emptyList(), db.query());
        db.closeDB();
    }
}
