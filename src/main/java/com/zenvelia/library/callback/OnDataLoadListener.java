package com.zenvelia.library.callback;

public interface OnDataLoadListener extends com.zenvelia.library.http.OnDataLoadListener {
}
