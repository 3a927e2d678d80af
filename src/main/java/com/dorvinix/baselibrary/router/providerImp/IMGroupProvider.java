package com.dorvinix.baselibrary.router.providerImp;

import kotlin.Metadata;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorvinix.baselibrary.model.RecentMsgModel;

import java.util.List;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001JM\u0010\u0002\u001a\u00020\u00032\u001c\u0010\u0004\u001a\u0018\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0004\u0012\u00020\u00030\u0005j\u0002`\b2%\u0010\t\u001a!\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0004\u0012\u00020\u00030\u0005j\u0002`\u000eH&J\u000e\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\u0006H&\u00a8\u0006\u0011", d2 = {"Lcom/dorvinix/baselibrary/router/providerImp/IMGroupProvider;", "Lcom/alibaba/android/arouter/facade/template/IProvider;", "queryGroupList", "", "successCallback", "Lkotlin/Function1;", "", "Lcom/dorvinix/baselibrary/model/BaseGroupModel;", "Lcom/dorvinix/baselibrary/router/providerImp/IMGroupSuccessCallback;", "failedCallback", "", "Lkotlin/ParameterName;", "name", "code", "Lcom/dorvinix/baselibrary/router/providerImp/IMTeamFailedCallback;", "queryUnReadMsgCount", "Lcom/dorvinix/baselibrary/model/RecentMsgModel;", "baseLibrary_release"}, mv = {1, 1, 16})
public abstract interface IMGroupProvider extends IProvider {
    
    public abstract List<RecentMsgModel> queryUnReadMsgCount();
}
