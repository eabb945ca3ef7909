/*
 * Feeds a list of Category records into a Grid as CategoryItemView cells of one fixed width. It
 * reuses the cell the grid offers when there is one and builds a new one otherwise, and it treats
 * a null list as empty.
 */
package com.selvatix.video.lol.modules.category;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.Grid;

import java.util.List;

public class CategoryListAdapter extends  Grid.GridAdapter{

    private Page page;
    private List<Category> datas;
    int width;

    public CategoryListAdapter(Page page,List<Category> data,int width){
        super();
        this.page = page;
        this.datas = data;
        this.width = width;
    }

    @Override
    public int getCount() {
        return datas != null ?datas.size():0;
    }

    @Override
    public Actor getActor(int position, Actor convertActor) {
        CategoryItemView item = null;
        if(convertActor == null){
            item = new CategoryItemView(page,width);
        }else{
            // The cast assumes the grid only hands back cells this adapter built; any other actor
            // type throws ClassCastException.
            item = (CategoryItemView) convertActor;
        }
        if(datas != null && datas.size() > 0){
            // The label carries the numeric position, while the cell carries the appid as text;
            // for example, appid 12 becomes the tag "12".
            item.setLabelTag(position);
            Category category = datas.get(position);
            item.setTag(category.getAppid()+"");
            item.setItemContent(category.getName());
        }
        return item;
    }
}
