/*
 * Drives the person picker's keyword search and flattens picker selections into user lists. search
 * chooses a source by fragment type and attached data. It wraps the service call in
 * Observable.create with a callback adapter and passes the rows, or a fallback row on error, to
 * SelectPersonView.onSearchResult. Only one search is live at a time: searchDisposable holds it
 * and stopSearch cancels it first. mapUserVo zips user sets gathered from direct, tag, department
 * and group selections, then applies the rule's cancel and must-select sets before calling a
 * consumer.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.MoreSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SelectPersonPresenter extends BaseRxPresenter<SelectPersonView> {

    /**
     * The current search subscription, kept apart from mSubscription so that a new search can
     * cancel just the previous one.
     */
    private Disposable searchDisposable;

    /**
     * Safe to call repeatedly or before any search, because of the null and isDisposed checks.
     */
    public void stopSearch() {
        if (this.searchDisposable != null && !searchDisposable.isDisposed()) {
            this.searchDisposable.dispose();
        }
    }

    public void search(final String text, final SelectFragmentVO fragment, final SelectVO searchData, final boolean newFragment) {
        // Cancelling first keeps a slower response for older text from overwriting results for the
        // newer text.
        stopSearch();
        // 类型 12：搜索页
        final boolean showLoading = newFragment && fragment.getFragmentType() == 12;
        if (showLoading) {
            getView().showLoading();
        }
        // delaySubscription holds off subscribing, and so sending the request, for 50 ms. If
        // search is called again within that window, stopSearch disposes this one before any
        // request goes out, so fast typing sends fewer requests.
        this.searchDisposable = getSearchObservable(text, fragment, searchData)
                .delaySubscription(50, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<List<SelectVO>>() {
                    @Override
                    public void onNext(List<SelectVO> list) {
                        if (showLoading) {
                            getView().hideLoading();
                        }
                        getView().onSearchResult(text, searchData, list, newFragment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            getView().hideLoading();
                        }
                        // Every failure, including the unsupported-type error from
                        // getSearchObservable, is reported as an ordinary result. That result
                        // holds the single keyword row that transformSearchResult builds for a
                        // null list.
                        getView().onSearchResult(text, searchData, transformSearchResult(null, text), newFragment);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Also registered with the presenter's mSubscription container.
        mSubscription.add(this.searchDisposable);
    }

    /**
     * Worked choices: a search page whose searchData carries a MoreSelectable with more type 2
     * searches departments. Any other more type searches contacts. No MoreSelectable but a
     * BranchVo gives a company-scoped contact search. Neither gives the combined search. Fragment
     * type 9 always scopes by company, and type 1 always uses the combined search.
     */
    private Observable<List<SelectVO>> getSearchObservable(String text, SelectFragmentVO fragment, SelectVO searchData) {
        if (fragment.getFragmentType() == 12) {
            MoreSelectable more = null;
            if (searchData != null) {
                more = searchData.getData(MoreSelectable.class);
            }
            if (more != null) {
                // 更多类型 2：部门
                if (more.getMoreType() == 2) {
                    return searchMoreBranch(text);
                } else {
                    return searchMoreUser(text);
                }
            } else {
                BranchVo branch = null;
                if (searchData != null) {
                    branch = searchData.getData(BranchVo.class);
                }
                if (branch != null) {
                    // The BranchVo is checked on searchData, but searchAllUserByOrgId reads its
                    // company from fragment.getData().
                    return searchAllUserByOrgId(text, fragment);
                } else {
                    return searchAllTypeForShort(text, fragment);
                }
            }
        } else if (fragment.getFragmentType() == 9) {
            return searchAllUserByOrgId(text, fragment);
        }else if (fragment.getFragmentType() == 1) {
            return searchAllTypeForShort(text, fragment);
        }
        else {
            // Returned as an error stream rather than thrown, so the observer's onError produces
            // the fallback row.
            return Observable.error(new AceException("该页面不支持搜索"));
        }
    }

    //聚合搜索公司，部门,联系人
    private Observable<List<SelectVO>> searchAllTypeForShort(final String text, final SelectFragmentVO fragment) {
        // Observable.create defers the service call until subscription, which is after the 50 ms
        // delay. Each subscription sends its own request.
        return Observable.create(new ObservableOnSubscribe<List<SelectVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectVO>> emitter) throws Exception {
                ServiceManager.getInstance().getSearchManager().searchFromSelect(text, true, true, false, false, false, true, true, false, new SearchAllTypeCallback(SelectPersonPresenter.this, emitter, text));

            }
        });
    }

    /**
     * 在公司内搜索联系人，公司取自页面数据，没有则为当前公司
     */
    private Observable<List<SelectVO>> searchAllUserByOrgId(final String text, final SelectFragmentVO fragment) {
        return Observable.create(new ObservableOnSubscribe<List<SelectVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectVO>> emitter) throws Exception {
                // Default company used when the fragment's data has neither an OrganizationVo nor
                // a BranchVo.
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                SelectVO selectVO = fragment.getData();
                if (selectVO != null) {
                    // A company in the page data takes priority. Otherwise a department
                    // contributes the company it belongs to through its orgId.
                    OrganizationVo company = selectVO.getData(OrganizationVo.class);
                    if (company != null) {
                        orgId = company.id;
                    } else {
                        BranchVo branch = selectVO.getData(BranchVo.class);
                        if (branch != null) {
                            orgId = branch.orgId;
                        }
                    }
                }
                ServiceManager.getInstance().getSearchManager().searchAllUserByOrgId(orgId, false, text, new SearchOrgUserCallback(SelectPersonPresenter.this, emitter, text));

            }
        });
    }

    private Observable<List<SelectVO>> searchMoreUser(final String text) {
        return Observable.create(new ObservableOnSubscribe<List<SelectVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectVO>> emitter) throws Exception {
                ServiceManager.getInstance().getSearchManager().searchAllUserBySelect(null, false, text, new SearchMoreUserCallback(SelectPersonPresenter.this, emitter, text));
            }
        });
    }

    private Observable<List<SelectVO>> searchMoreBranch(final String text) {
        return Observable.create(new ObservableOnSubscribe<List<SelectVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectVO>> emitter) throws Exception {
                ServiceManager.getInstance().getSearchManager().searchAllDept(null, text, new SearchMoreBranchCallback(SelectPersonPresenter.this, emitter, text));
            }
        });
    }

    /**
     * Maps view items to picker rows; types not listed add nothing. Example: [title T, first
     * contact U1 of company X, contact U2, more-contacts] gives SelectVO(1,T), SelectVO(2,"X"),
     * SelectVO(5,U1), SelectVO(5,U2), SelectVO(10,MoreSelectable(1,…)).
     */
    final List<SelectVO> transformSearchResult(List<ViewItem> list, String text) {
        List<SelectVO> result = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(list)) {
            for (ViewItem viewItem : list) {
                switch (viewItem.type) {
                    // 联系人
                    case 1:
                        // The company-name header goes only before the item flagged as first.
                        // Later contacts of the same company follow it without repeating the
                        // header.
                        if (viewItem.isFirstItem) {
                            result.add(new SelectVO(2, new StringSelectable(viewItem.userVo.orgName)));
                        }
                        result.add(new SelectVO(5, viewItem.userVo));
                        break;
                    // 标题
                    case 0:
                        result.add(new SelectVO(1, new StringSelectable(viewItem.title)));
                        break;
                    // 更多联系人
                    case 5:
                        String title = ApplicationContext.getInstance().getString(R.string.search_more_category, ApplicationContext.getInstance().getString(R.string.contacts_tab));
                        // The more type given here (1 for contacts, 2 for departments) is what
                        // getSearchObservable reads back when the user taps this row.
                        result.add(new SelectVO(10, new MoreSelectable(1, title)));
                        break;
                    // 更多部门
                    case 16:
                        String title1 = ApplicationContext.getInstance().getString(R.string.search_more_category, ApplicationContext.getInstance().getString(R.string.department));
                        result.add(new SelectVO(10, new MoreSelectable(2, title1)));
                        break;
                    // 部门
                    case 15:
                        if (viewItem.isFirstItem) {
                            result.add(new SelectVO(2, new StringSelectable(viewItem.branchVo.orgName)));
                        }
                        // Last case, so having no break has no effect.
                        result.add(new SelectVO(4, viewItem.branchVo));
                }
            }
        } else {
            // A null or empty list gives exactly one row holding the keyword. onError relies on
            // this by passing null.
            result.add(new SelectVO(11, new StringSelectable(text)));
        }
        return result;
    }

    /**
     * @param consumer first 为全部选中的联系人，second 为去掉必选联系人后的结果
     */
    public void mapUserVo(SelectRuleVO selectRuleVO, BiConsumer<List<UserVo>, List<UserVo>> consumer) {
        // Example: direct {A}, tags {B,C}, departments {}, groups {C,D}, cancel {A,B}, must {D}.
        // total starts {B,C,D}. Removing {A,B} leaves {C,D}. Adding {A} gives {A,C,D}. noShield is
        // {A,C}. A direct pick survives its own cancellation because it is added after the
        // removal.
        subscribe(Observable.zip(getUserSelectSet(selectRuleVO.getUserSelectSet()), getTagSelectSet(selectRuleVO.getTagSelectSet()), getBranchSelectSet(selectRuleVO.getBranchSelectSet()), getGroupSelectSet(selectRuleVO.getGroupSelectSet()), new io.reactivex.functions.Function4<Set<UserVo>, Set<UserVo>, Set<UserVo>, Set<UserVo>, TwoContainer<List<UserVo>, List<UserVo>>>() {
            @Override
            public TwoContainer<List<UserVo>, List<UserVo>> apply(Set<UserVo> userVos, Set<UserVo> userVos2, Set<UserVo> userVos3, Set<UserVo> userVos4) throws Exception {
                // The sum of sizes is only a capacity hint; overlapping users collapse in the set.
                Set<UserVo> total = new HashSet<>(userVos.size() + userVos2.size() + userVos3.size() + userVos4.size());
                total.addAll(userVos2);
                total.addAll(userVos3);
                total.addAll(userVos4);
                //第一步：从总结果中剔除掉取消选中的联系人
                total.removeAll(transform(selectRuleVO.getCancelSelectUserSet()));
                //第二步：加入选中列表
                total.addAll(userVos);
                //第三步：总结果中去掉必选的联系人
                Set<UserVo> noShield = new HashSet<>(total);
                // The two lists are built from different sets, so their element orders may differ.
                // Neither follows selection order.
                noShield.removeAll(transform(selectRuleVO.getMustSelectSet()));
                return TwoContainer.zip(new ArrayList<>(total), new ArrayList<>(noShield));
            }
        }), new Callback<TwoContainer<List<UserVo>, List<UserVo>>>() {
            @Override
            public void processData(TwoContainer<List<UserVo>, List<UserVo>> container) {
                // A null consumer lets the work run with its result discarded.
                if (consumer != null) {
                    consumer.accept(container.getFirst(), container.getSecond());
                }
            }
        });
    }

    /**
     * 将选中结果打平成 userVo
     */
    private Set<UserVo> transform(final Set<SelectVO> set) {
        Set<UserVo> userVos = new HashSet<>();
        for (SelectVO selectVO : set) {
            UserVo userVo = selectVO.getUserVO();
            if (userVo != null) {
                userVos.add(userVo);
            } else {
                TagGroupVO tagGroupVO = selectVO.getData(TagGroupVO.class);
                if (tagGroupVO != null && CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                    userVos.addAll(tagGroupVO.getTagUsers());
                }
            }
        }
        return userVos;
    }

    /**
     * 用户选中结果
     */
    private Observable<Set<UserVo>> getUserSelectSet(final Set<SelectVO> set) {
        // Observable.create so the loop runs at subscription time inside the zip, not when
        // mapUserVo builds the sources.
        return Observable.create(new ObservableOnSubscribe<Set<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<UserVo>> emitter) throws Exception {
                Set<UserVo> userVos = new HashSet<>();
                for (SelectVO selectVO : set) {
                    UserVo userVo = selectVO.getUserVO();
                    if (userVo != null) {
                        userVos.add(userVo);
                    }
                }
                emitter.onNext(userVos);
                emitter.onComplete();
            }
        });
    }

    /**
     * 标签联系人选中结果
     */
    private Observable<Set<UserVo>> getTagSelectSet(final Set<SelectVO> set) {
        return Observable.create(new ObservableOnSubscribe<Set<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<UserVo>> emitter) throws Exception {
                // Users in several selected tags appear once, since the result is a set.
                Set<UserVo> userVos = new HashSet<>();
                for (SelectVO selectVO : set) {
                    TagGroupVO tagGroupVO = selectVO.getData(TagGroupVO.class);
                    if (tagGroupVO != null && CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                        userVos.addAll(tagGroupVO.getTagUsers());
                    }
                }
                emitter.onNext(userVos);
                emitter.onComplete();
            }
        });
    }

    /**
     * 部门选中结果，目前总是返回空集合
     */
    private Observable<Set<UserVo>> getBranchSelectSet(final Set<SelectVO> set) {
        List<Long> branchIds = new ArrayList<>();
        for (SelectVO selectVO : set) {
            BranchVo branchVo = selectVO.getData(BranchVo.class);
            if (branchVo != null) {
                branchIds.add(branchVo.departmentId);
            }
        }
        if (CollectionsUtil.isEmpty(branchIds)) {
            return empty();
        }
        return empty();
    }

    /**
     * 群组选中结果
     */
    private Observable<Set<UserVo>> getGroupSelectSet(final Set<SelectVO> set) {
        List<Observable<Set<UserVo>>> list = new ArrayList<>();
        for (SelectVO selectVO : set) {
            GroupVo groupVo = selectVO.getData(GroupVo.class);
            if (groupVo != null) {
                list.add(getGroupSelectVO(groupVo.cid));
            }
        }
        if (CollectionsUtil.isEmpty(list)) {
            return empty();
        }
        // zip waits for every group request to emit. An error from any one of them errors the
        // combined stream, and with it the outer zip in mapUserVo.
        return Observable.zip(list, new Function<Object[], Set<UserVo>>() {
            @Override
            public Set<UserVo> apply(Object[] objects) throws Exception {
                Set<UserVo> set = new HashSet<>();
                for (Object object : objects) {
                    // zip over a list hands back untyped Objects, so instanceof checks restore the
                    // element types. A user in several groups is kept once.
                    if (object instanceof Set<?>) {
                        for (Object o : (Set<?>) object) {
                            if (o instanceof UserVo) {
                                set.add((UserVo) o);
                            }
                        }
                    }
                }
                return set;
            }
        });
    }

    /**
     * The numeric group id is sent as a string, and every subscription triggers a fresh member
     * request.
     */
    private Observable<Set<UserVo>> getGroupSelectVO(final long cid) {
        return Observable.create(new ObservableOnSubscribe<Set<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<UserVo>> emitter) throws Exception {
                ServiceManager.getInstance().getConversationManager().getMembersBySelect(String.valueOf(cid), new GroupMembersCallback(SelectPersonPresenter.this, emitter));
            }
        });
    }

    /**
     * Emits one empty set and then completes. zip needs one item from each source, and a source
     * that only completed would stop the whole mapUserVo zip from emitting.
     */
    private Observable<Set<UserVo>> empty() {
        return Observable.create(new ObservableOnSubscribe<Set<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<UserVo>> emitter) throws Exception {
                emitter.onNext(Collections.<UserVo>emptySet());
                emitter.onComplete();
            }
        });
    }

    /**
     * Starts member loading for each selected group in parallel via Completable.merge, with no
     * callback for the outcome. Entries without a GroupVo are skipped, and nothing is subscribed
     * when no groups remain.
     */
    public void preload(List<SelectVO> groupSelectSet) {
        List<Completable> completableList = new ArrayList<>();
        for (SelectVO selectVO : groupSelectSet) {
            GroupVo groupVo = selectVO.getData(GroupVo.class);
            if (groupVo != null) {
                completableList.add(ServiceManager.getInstance().getConversationManager().preloadMembersFromNet(String.valueOf(groupVo.cid)));
            }
        }
        if (CollectionsUtil.isEmpty(completableList)) {
            return;
        }
        subscribeIo(Completable.merge(completableList), null, false);
    }
}
