package com.norvirex.norvirex.faq;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The questions and answers of the Go Pro screen: the help FAQ rows (HelpFAQsAdapter), with the Go Pro
 * screen's own name for the wider line spacing of Hindi text, useLineSpacing.
 */
public class GoProV3HelpFAQsAdapter extends HelpFAQsAdapter {

    public boolean useLineSpacing = false;

    public GoProV3HelpFAQsAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected boolean spacesLines() {
        return useLineSpacing;
    }
}
