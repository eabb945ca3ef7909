/*
 * Feeds hero entries to a grid. setDatas either replaces or extends the backing list, and getCount
 * reports its size. getActor fills a HeroListItemView for a position, reusing the recycled view
 * the grid passes in when there is one.
 */
package com.selvatix.video.lol.modules.hero;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.Grid;

import java.util.ArrayList;
import java.util.List;

public class HeroListAdapter extends  Grid.GridAdapter{

    private List<KyxItem> datas = new ArrayList<KyxItem>();
    private Page page;
    private Context mContext;

    public HeroListAdapter(){
    }

    public HeroListAdapter(Page page, Context context){
        this.page = page;
        this.mContext = context;
    }

    /**
     * With isScroll false, the given list itself becomes the backing list. With true, its rows are
     * appended, so successive pages accumulate.
     */
    public void setDatas(List<KyxItem> datas,boolean isScroll){

        if(!isScroll){
            this.datas = datas;
        }else{
            this.datas.addAll(datas);
        }

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Actor getActor(int position, Actor convertActor) {

        HeroListItemView item;
        if (convertActor == null) {
            item = new HeroListItemView(page, mContext);
        } else {
            item = (HeroListItemView) convertActor;
        }
        if (datas.size() > 0) {
            KyxItem hero = datas.get(position);
            // The tag set here is what the grid's click handler reads back as the KyxItem to open.
            item.setTag(hero);
            item.setGameContent(hero);

        }
        return item;
    }

}
