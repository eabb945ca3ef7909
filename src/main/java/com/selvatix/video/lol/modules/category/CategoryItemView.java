/*
 * A focusable list cell, 78 pixels tall, with a background image and a centred text label on top
 * of it, inset 8 pixels on each side. The adapter fills it through setItemContent and setLabelTag.
 * Each focus change switches the label between a brighter and a dimmer text colour and swaps the
 * background between two drawables.
 */
package com.selvatix.video.lol.modules.category;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.luxtone.lib.gdx.Page;

public class CategoryItemView extends Group {

    private KyxLabel categoryLabel;
    Image descBg;

    public CategoryItemView(Page page,int width){
        super(page);
        this.setSize(width, 78);
        this.setFocusAble(true);
        this.setFocusScale(0.06f);

        // The background starts with no drawable, so the cell shows only its label until
        // notifyFocusChanged runs for the first time.
        descBg = new Image(getPage());
        descBg.setSize(width, 78);
        descBg.setPosition(0, 0);
        addActor(descBg);

        categoryLabel = new KyxLabel(getPage());
        categoryLabel.setTextSize(36);
        categoryLabel.setSize(width -16, 78);
        categoryLabel.setPosition(8,0);
        categoryLabel.setTextColor(getPage().getActivity().getResources().getColor(R.color.kyx_bbffffff));
        categoryLabel.setAlignment(1);
        categoryLabel.setShadowLayer(0, 0, 0, page.getActivity().getResources().getColor(R.color.kyx_00000000));
        addActor(categoryLabel);
    }

    public void setLabelTag(int tag){
        categoryLabel.setTag(tag);
    }

    public void setItemContent(String categoryName){
        categoryLabel.setText(categoryName);
    }

    @Override
    public void notifyFocusChanged(boolean getFocus) {
        // The parent handles focus first, and then the colours and background are chosen from the
        // same flag.
        super.notifyFocusChanged(getFocus);

        if(getFocus){
            this.categoryLabel.setTextColor(getPage().getActivity().getResources().getColor(R.color.kyx_ffffff));
        } else {
            this.categoryLabel.setTextColor(getPage().getActivity().getResources().getColor(R.color.kyx_bbffffff));
        }

        if(getFocus){
            descBg.setDrawableResource(R.drawable.kyx_video_item_bottom_bg);
        } else {
            descBg.setDrawableResource(R.drawable.kyx_video_item_bottom_default);
        }
    }
}
