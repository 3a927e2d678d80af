package com.dorvinix.baselibrary.router.providerImp;

import kotlin.Metadata;

import com.alibaba.android.arouter.facade.template.IProvider;

@Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004", d2 = {"Lcom/dorvinix/baselibrary/router/providerImp/UmengProvider;", "Lcom/alibaba/android/arouter/facade/template/IProvider;", "setUmengUserInfo", "", "baseLibrary_release"}, mv = {1, 1, 16})
public abstract interface UmengProvider extends IProvider {
}
