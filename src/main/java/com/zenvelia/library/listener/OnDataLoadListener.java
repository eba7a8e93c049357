package com.zenvelia.library.listener;

public interface OnDataLoadListener extends com.zenvelia.library.http.OnDataLoadListener {
}
