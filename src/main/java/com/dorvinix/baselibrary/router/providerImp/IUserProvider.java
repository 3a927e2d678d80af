package com.dorvinix.baselibrary.router.providerImp;

import app.api.error.ActListResult;

import kotlin.Metadata;

import retrofit2.Call;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorvinix.baselibrary.model.BaseVideoModel;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\0\bf\u0018\u00002\u00020\u0001J4\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\r", d2 = {"Lcom/dorvinix/baselibrary/router/providerImp/IUserProvider;", "Lcom/alibaba/android/arouter/facade/template/IProvider;", "getUserVideosList", "Lretrofit2/Call;", "Lcom/dorvinix/http/PageableEntity;", "Lcom/dorvinix/baselibrary/model/BaseVideoModel;", "userId", "", "page", "", "size", "qTime", "", "baseLibrary_release"}, mv = {1, 1, 16})
public abstract interface IUserProvider extends IProvider {
    
    public abstract Call<ActListResult<BaseVideoModel>> getUserVideosList(String userId, int page, int size, long qTime);
}
