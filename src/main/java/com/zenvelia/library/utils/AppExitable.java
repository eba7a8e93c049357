package com.zenvelia.library.utils;

public interface AppExitable {
    void exitApp();
}
