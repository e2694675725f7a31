package com.fenlanex.zfand;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanex.zfand.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start as its host does it: the backend stand-in on a loopback port, App created
 * from the manifest, the launcher activity started and resumed; prints what the first screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + Backend.start().baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager tabs = activity.findViewById(R.id.nvpHome);
        // Without this wait the goods list would still be null, or have no children, when the
        // looper has not yet handled the server's answer.
        Backend.await("the home page's goods", () -> firstGoodsList(tabs) != null);
        PagerAdapter adapter = tabs.getAdapter();
        StringBuilder titles = new StringBuilder();
        // Titles are joined by " | " with no leading separator: titles A, B and C print as "A | B
        // | C".
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(adapter.getPageTitle(i));
        }
        System.out.println("home page category tabs: " + titles);
        RecyclerView goods = firstGoodsList(tabs);
        // getChildCount counts only the rows the list has laid out, not the adapter's items, so
        // only the rows on screen are printed.
        for (int i = 0; i < goods.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(goods.getChildAt(i), texts);
            System.out.println("goods: " + String.join(" | ", texts));
        }
    }

    /** The shown tab page's goods list, once it holds goods. */
    static RecyclerView firstGoodsList(ViewPager tabs) {
        // Returns null before the pager has an adapter or any page view, which keeps the caller
        // waiting.
        if (tabs.getAdapter() == null || tabs.getChildCount() == 0) {
            return null;
        }
        List<RecyclerView> lists = new ArrayList<>();
        findLists(tabs, lists);
        // Lists are checked in depth-first order, and the first one with children wins; a list
        // that is still empty is skipped rather than returned.
        for (RecyclerView list : lists) {
            if (list.getChildCount() > 0) {
                return list;
            }
        }
        return null;
    }

    private static void findLists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    static void collectTexts(View view, List<String> texts) {
        // Hidden or gone subtrees are dropped whole. The view must not be null, because
        // getVisibility is called on it first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
