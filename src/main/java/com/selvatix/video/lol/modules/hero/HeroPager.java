/*
 * Shows a category list beside a paged grid of heroes and keeps both in step with server requests.
 * The constructor builds both grids and asks for page 1 of category "1". Clicking a category
 * resets paging and asks again, while selecting an item in the grid's last row asks for the next
 * page. pagenum, isScroll and totalCount are shared by these listeners, requestVideoDatas and the
 * load callbacks. isScroll marks a pending next-page request, so mOnLoaded appends instead of
 * replacing and mOnError rolls pagenum back.
 */
package com.selvatix.video.lol.modules.hero;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.core.http.ApiUrl;
import com.selvatix.video.lol.core.http.ResponseResult;
import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.modules.base.GridBaseGroup;
import com.selvatix.video.lol.modules.category.Category;
import com.selvatix.video.lol.modules.category.CategoryListAdapter;
import com.selvatix.video.lol.modules.detail.KyxVideoHeroDetailPage;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.luxtone.lib.gdx.OnFocusChangeListener;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeroPager extends GridBaseGroup{

    private List<Category> categories;
    private List<KyxItem> heroList;
    private HeroListAdapter heroListAdapter;
    private CategoryListAdapter categoryListAdapter;

    private String categoryid = "1";
    /**
     * Kept so that focus returning to the grid restores the last selected item; reset to 0 when a
     * category is clicked.
     */
    private int contentSelect;//内容选中的位置
    private Page mPage;
    /**
     * True until the first reply that carries categories, which is the only one used to build the
     * category adapter.
     */
    private boolean isfirst = true;
    private int categoryPosition;
    /**
     * Tracks whether the category grid holds focus; onKey needs it to decide where the right key
     * goes.
     */
    private boolean isCategoryfocus = false;

    public HeroPager(Page page,Context context){
        super(page);
        this.mPage = page;
        categories = new ArrayList<Category>();
        heroList = new ArrayList<KyxItem>();

        initCategoryList(page);
        initGameContentGrid(page,context);
        if (heroListAdapter == null) {
            heroListAdapter = new HeroListAdapter(mPage,context);
            videoGrid.setAdapter(heroListAdapter);
        }

        requestVideoDatas();

    }

    private void initGameContentGrid(final Page page ,final Context context) {
        initGameContentGrid();
        videoGrid.setItemClickListener(new AbsListView.OnItemClickListener() {
            @Override
            public void onItemClick(Actor itemView, int position, AbsListView grid) {
                // The tag is the KyxItem that HeroListAdapter.getActor stored on the view, passed
                // to the detail page under the key "item".
                KyxItem kyxItem = (KyxItem) itemView.getTag();
                Bundle b = new Bundle();
                b.putSerializable("item", kyxItem);
                page.startPage(KyxVideoHeroDetailPage.class,b);
            }
        });
        videoGrid.setOnItemSelectedChangeListener(new AbsListView.OnItemSelectedChangeListener() {
            @Override
            public void onSelectedChanged(int position, Actor actor) {
                contentSelect = position;
                int count = heroListAdapter.getCount();
                // n is the number of items in the last row of four. For example, 10 items give n =
                // 2, so positions 8 and 9 qualify; 12 items give n = 4, so positions 8 to 11
                // qualify.
                int n = count % 4 == 0 ? 4 : count % 4;
                // Reaching the last row asks for the next page, but only while fewer than
                // totalCount items are loaded and no page is pending.
                if (position >=  count-n
                    && count < totalCount && !isScroll) {
                    pagenum++;
                    isScroll = true;
                    requestVideoDatas();
                }
            }
        });
        videoGrid.setOnHasFocusChangedListener(new AbsListView.OnHasFocusChangedListener() {
            @Override
            public boolean onHasFocusedChanged(boolean hasFocus) {
                if (hasFocus) {
                    // Re-selects the item remembered in contentSelect each time the grid regains
                    // focus.
                    videoGrid.setSelection(contentSelect, true);
                }
                return false;
            }
        });
        addActor(videoGrid);
    }

    private void initCategoryList(final Page page) {
        initCategoryList();
        categoryGrid.setOnItemSelectedChangeListener(new AbsListView.OnItemSelectedChangeListener() {
            @Override
            public void onSelectedChanged(int position, Actor actor) {
                categoryPosition = position;
            }
        });
        categoryGrid.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChanged(Actor child, boolean hasFocus) {

            }

        });
        categoryGrid.setItemClickListener(new AbsListView.OnItemClickListener() {
            @Override
            public void onItemClick(Actor actor, int position, AbsListView grid) {
                // Clearing isScroll and returning to page 1 make the reply replace the grid's list
                // and call notifyDataChanged instead of appending.
                isScroll = false;
                pagenum = 1;
                categoryid = categories.get(position).getAppid();
                contentSelect = 0;
                requestVideoDatas();
            }
        });
        categoryGrid.setOnHasFocusChangedListener(new AbsListView.OnHasFocusChangedListener() {
            @Override
            public boolean onHasFocusedChanged(boolean hasFocus) {
                if (hasFocus) {
                    isCategoryfocus = true;
                    categoryGrid.setSelection(categoryPosition, true);
                } else {
                    isCategoryfocus = false;
                }
                return false;
            }
        });
        addActor(categoryGrid);
    }

    @Override
    public boolean onKey(int keyCode) {
        boolean result= true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // On the last category, down is reported as handled without reaching super.onKey.
                if (categoryPosition == categoryGrid.getAdapterCount() - 1) {
                    return result;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right from the focused last category jumps straight to the remembered grid item,
                // but only when the grid has items to select.
                if (categoryPosition == categoryGrid.getAdapterCount() - 1 && isCategoryfocus
                        && heroListAdapter.getCount() != 0) {
                    videoGrid.setSelection(contentSelect, true);
                    return result;
                }
                break;
            default:
                break;
        }
        result = super.onKey(keyCode);
        return result;
    }

    private void requestVideoDatas() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // typeid is fixed at "1"; the other parameters carry the current category and page, and
        // the reply is passed to httpDaoListener.
        params.put("typeid", "1");
        params.put("categoryid",categoryid);
        params.put("pagesize", pagesize);
        params.put("pagenum", pagenum);
        String url = ApiUrl.video_hero_list()+"?"+HttpUtils.convertParams(params);
        HttpRequestDao httpRequestDao = new HttpRequestDao();
        httpRequestDao.httpGet(url, true, httpDaoListener);
    }

    @Override
    protected void mOnError(int errorCode, Object errorMsg) {
        // A failed next-page request rolls pagenum back, so the same page is asked for again on
        // the next scroll. A failed first-page request changes nothing.
        if (isScroll) {
            pagenum--;
            isScroll = false;
        }
    }

    @Override
    protected void mOnLoaded(String result) {
        Gson gson = new Gson();
        ResponseResult<KyxItem, Category> responseResult =  gson.fromJson(result,new TypeToken<ResponseResult<KyxItem,Category>>(){}.getType());
        if(responseResult != null) {
            totalCount = responseResult.getTotal();
            categories = responseResult.getCategorys();
            heroList = responseResult.getRows();
            // isScroll is read here before it is cleared below: true appends the rows, while false
            // replaces the list and redraws the grid.
            heroListAdapter.setDatas(heroList, isScroll);
            if (!isScroll) {
                videoGrid.notifyDataChanged();
            }
            isScroll = false;

            // Later replies only replace the categories field, which the category click handler
            // reads by position; the category adapter is not rebuilt.
            if (isfirst && categories!=null) {
                isfirst=false;
                categoryListAdapter = new CategoryListAdapter(getPage(),categories, categoryWidth);
                categoryGrid.setAdapter(categoryListAdapter);
                categoryGrid.notifyDataChanged();
            }
        }
    }
}
