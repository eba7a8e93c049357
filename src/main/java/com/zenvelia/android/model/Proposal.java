/*
 * An ArticleItem whose title and URL are fixed strings and whose source name is null.
 */
package com.zenvelia.android.model;

import com.zenvelia.android.listener.ArticleItem;

public class Proposal implements ArticleItem
{

    @Override
    public String getTitle() {
        return "吐槽与建议";
    }

    @Override
    public String getUrl() {
        return "http://www.mikecrm.com/f.php?t=q9mgTA";
    }

    @Override
    public String getSourceName() {
        return null;
    }

}
