package com.zenvelia.library.net;

public interface OnDataLoadListener extends com.zenvelia.library.http.OnDataLoadListener {
}
