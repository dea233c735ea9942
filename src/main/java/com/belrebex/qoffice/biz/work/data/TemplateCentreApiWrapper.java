/*
 * Exposes the template-centre client calls as RxJava Observables through one shared instance
 * obtained from getInstance(). Each method builds a cold Observable that, on subscription, checks
 * connectivity through the inherited isThereInternetConnection, allocates fresh output holders,
 * and passes them with its arguments to the matching TemplateCentreClient.get() call, which
 * reports success as a zero return code. On zero the filled holders are emitted once, bundled in a
 * Pair or ThreeContainer with the message holder, and the stream completes. Any other code becomes
 * an AceException carrying that code. No per-call state is kept on the wrapper, so subscriptions
 * are independent and resubscribing repeats the request.
 */
package com.belrebex.qoffice.biz.work.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.templatecentre.EnableGroup;
import com.belrebex.protocol.templatecentre.OrgPackageDetail;
import com.belrebex.protocol.templatecentre.OrgTemplateByCard;
import com.belrebex.protocol.templatecentre.OrgTemplateByCardMgr;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.protocol.templatecentre.RecommendPackage;
import com.belrebex.protocol.templatecentre.RecommendTemplate;
import com.belrebex.protocol.templatecentre.TemplateBasic;
import com.belrebex.protocol.templatecentre.TemplateCentreClient;
import com.belrebex.protocol.templatecentre.TemplateDetail;
import com.belrebex.protocol.templatecentre.TemplateVisible;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Extends BaseManager to inherit isThereInternetConnection, which each request method below
 * consults before touching the client.
 */
public class TemplateCentreApiWrapper extends BaseManager {
    /**
     * Lazily created by getInstance(); it stays null until the first call and is then shared by
     * every later caller of getInstance().
     */
    private static TemplateCentreApiWrapper instance;

    /**
     * Private so that outside code cannot construct its own copy and must go through
     * getInstance().
     */
    private TemplateCentreApiWrapper() {

    }

    /**
     * Double-checked lazy initialisation. The unsynchronised null test skips locking once the
     * instance exists, and the second test inside the class lock stops two threads that both saw
     * null from each constructing one.
     */
    public static TemplateCentreApiWrapper getInstance() {
        if (null == instance) {
            synchronized (TemplateCentreApiWrapper.class) {
                if (null == instance) {
                    instance = new TemplateCentreApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the organisation's industry tab. The client fills industryTab as an output
     * parameter, and the emitted Pair carries it together with whatever the client wrote into
     * errMsg.
     */
    public Observable<Pair<MutableInteger, MutableString>> getOrgIndustryTab(
            final Long orgId) {
        // Observable.create defers all work until subscription and adds no scheduler, so the
        // client call runs on the subscribing thread; callers pick the thread with subscribeOn.
        return Observable.create(subscriber -> {
            // The request runs only when this check returns true. On false this lambda emits
            // nothing itself, so any signal the subscriber gets on that path must come from the
            // check.
            if (isThereInternetConnection(subscriber)) {
                // Holders are created inside the lambda, so each subscription gets its own and the
                // results of one request never leak into another.
                MutableInteger industryTab = new MutableInteger();
                MutableString errMsg = new MutableString();
                // The client reports its outcome through the return code and writes results into
                // the holders passed in, so the holders mean something only after this call
                // returns.
                int code = TemplateCentreClient.get().getOrgIndustryTab(orgId, industryTab, errMsg);
                // Zero is the only success value; every other code, positive or negative, takes
                // the error branch.
                if (code == 0) {
                    // One onNext followed by onComplete, so a subscriber sees exactly one value
                    // per successful request.
                    subscriber.onNext(new Pair<>(industryTab, errMsg));
                    subscriber.onComplete();
                } else {
                    // Only the numeric code reaches the subscriber here; any text the client put
                    // into errMsg is dropped on this path.
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Follows the same flow as getOrgPackageDetail but selects the package by industry type
     * instead of by package id. The client fills the freshly made OrgPackageDetail in place.
     */
    public Observable<Pair<OrgPackageDetail, MutableString>> getOrgPackageDetailByIndustry(
            final Long orgId, final Integer industryType) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                OrgPackageDetail orgPackageDetail = new OrgPackageDetail();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getOrgPackageDetailByIndustry(orgId, industryType, orgPackageDetail, errMsg);
                if (code == 0) {
                    subscriber.onNext(new Pair<>(orgPackageDetail, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches package detail by package id. The result object starts empty, so on success its
     * fields hold only what the client set.
     */
    public Observable<Pair<OrgPackageDetail, MutableString>> getOrgPackageDetail(
            final Long orgId, final Long packageId) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                OrgPackageDetail orgPackageDetail = new OrgPackageDetail();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getOrgPackageDetail(orgId, packageId, orgPackageDetail, errMsg);
                if (code == 0) {
                    subscriber.onNext(new Pair<>(orgPackageDetail, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Returns one page of templates filtered by package type, template type and category mode. The
     * emitted container holds the client-filled total count, the page items and the message
     * holder, in that order.
     */
    public Observable<ThreeContainer<MutableInteger, ArrayList<TemplateBasic>, MutableString>> getTemplatesByCondition(
            final Long orgId,
            final Integer packageType,
            final Integer templateType,
            final Integer categoryMode,
            final Integer pageNum,
            final Integer pageSize) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                MutableInteger totalCount = new MutableInteger();
                // Starts empty, so after a zero code an empty list means the client added no
                // templates for this page.
                ArrayList<TemplateBasic> data = new ArrayList<>();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getTemplatesByCondition(orgId, packageType, templateType, categoryMode, pageNum, pageSize, totalCount, data, errMsg);
                if (code == 0) {
                    // ThreeContainer.zip bundles the three holders because the stream emits a
                    // single value. The total count lets a caller work out the number of pages:
                    // for example, 45 in total with pageSize 20 gives 3 pages.
                    subscriber.onNext(ThreeContainer.zip(totalCount, data, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Sends the enable groups for a package. Only the message holder comes back, so the emission
     * itself signals success. The caller's list is handed to the client by reference.
     */
    public Observable<MutableString> enablePacketTemplates(
            final Long orgId,
            final Long packageId,
            final ArrayList<EnableGroup> enableGroups) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().enablePacketTemplates(orgId, packageId, enableGroups, errMsg);
                if (code == 0) {
                    subscriber.onNext(errMsg);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Variant of enablePacketTemplates that takes no group list, only the organisation and package
     * ids.
     */
    public Observable<MutableString> enableOnePacketTemplates(
            final Long orgId,
            final Long packageId) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().enableOnePacketTemplates(orgId, packageId, errMsg);
                if (code == 0) {
                    subscriber.onNext(errMsg);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches one template's detail, keyed by category id and template type. The client fills the
     * TemplateDetail in place.
     */
    public Observable<Pair<TemplateDetail, MutableString>> getTemplateDetail(
            final Long orgId,
            final Long categoryId,
            final Integer templateType) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                TemplateDetail detail = new TemplateDetail();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getTemplateDetail(orgId, categoryId, templateType, detail, errMsg);
                if (code == 0) {
                    subscriber.onNext(new Pair<>(detail, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Enable request for a single template, identified the same way as in getTemplateDetail; it
     * emits only the message holder.
     */
    public Observable<MutableString> enableTemplate(
            final Long orgId,
            final Long categoryId,
            final Integer templateType) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().enableTemplate(orgId, categoryId, templateType, errMsg);
                if (code == 0) {
                    subscriber.onNext(errMsg);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches card templates for the listed category ids. The id list goes straight to the client,
     * and results land in a new list rather than in the caller's.
     */
    public Observable<Pair<ArrayList<OrgTemplateByCard>, MutableString>> getOrgTemplatesByCard(
            final Long orgId,
            final ArrayList<Long> categoryIds) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                ArrayList<OrgTemplateByCard> templateByCards = new ArrayList<>();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getOrgTemplatesByCard(orgId, categoryIds, templateByCards, errMsg);
                if (code == 0) {
                    subscriber.onNext(new Pair<>(templateByCards, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Mirror of getOrgTemplatesByCard that returns OrgTemplateByCardMgr items; the two differ only
     * in the client call and the element type.
     */
    public Observable<Pair<ArrayList<OrgTemplateByCardMgr>, MutableString>> getOrgTemplatesByCardMgr(
            final Long orgId,
            final ArrayList<Long> categoryIds) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {
                ArrayList<OrgTemplateByCardMgr> orgTemplateByCardMgrs = new ArrayList<>();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getOrgTemplatesByCardMgr(orgId, categoryIds, orgTemplateByCardMgrs, errMsg);
                if (code == 0) {
                    subscriber.onNext(new Pair<>(orgTemplateByCardMgrs, errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches all card templates under a tab label rather than for specific category ids. Here v
     * collects the results and error collects the message text.
     */
    public Observable<Pair<ArrayList<OrgTemplateByCard>, MutableString>> getOrgAllTemplatesByCard(
            final Long orgId,
            final String tabLabel) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {

                ArrayList<OrgTemplateByCard> v = new ArrayList<>();
                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().getOrgAllTemplatesByCard(orgId, tabLabel, v, error);

                if (code == 0) {
                    subscriber.onNext(new Pair<>(v, error));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Counterpart of getOrgAllTemplatesByCard that returns OrgTemplateByCardMgr items and takes no
     * tab label.
     */
    public Observable<Pair<ArrayList<OrgTemplateByCardMgr>, MutableString>> getOrgAllTemplatesByCardMgr(
            final Long orgId) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {

                ArrayList<OrgTemplateByCardMgr> v = new ArrayList<>();
                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().getOrgAllTemplatesByCardMgr(orgId, v, error);

                if (code == 0) {
                    subscriber.onNext(new Pair<>(v, error));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }
    /**
     * Sends the TemplateVisible value for one category and emits the message holder once the
     * client returns zero.
     */
    public Observable<MutableString> setOrgTemplateVisible(
            final Long orgId,
            final Long categoryId,
            final TemplateVisible v
            ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().setOrgTemplateVisible(orgId, categoryId, v,error);


                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Sends a template recommendation on behalf of the given user id and name. The template id
     * here is an Integer, while passRecommendTemplate and refuseRecommendTemplate take a Long.
     */
    public Observable<MutableString> recommendTemplate(
            final Long orgId,
            final Long userId,
            final String userName,
            final Integer templateId

    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().recommendTemplate(orgId,userId,userName,templateId,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Package counterpart of recommendTemplate, taking the same user arguments but no template id.
     */
    public Observable<MutableString> recommendPackage(
            final Long orgId,
            final Long userId,
            final String userName

    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().recommendPackage(orgId,userId,userName,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Fetches recommended packages and templates in one request. Both lists are filled by the same
     * client call, so they come from the same response.
     */
    public Observable<ThreeContainer<ArrayList<RecommendPackage>, ArrayList<RecommendTemplate>, MutableString>> getRecommendInfos(
            final Long orgId) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {

                ArrayList<RecommendPackage> p=new ArrayList<>();
                ArrayList<RecommendTemplate> t=new ArrayList<>();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getRecommendInfos(orgId,p,t,errMsg);

                if (code == 0) {
                    // The container holds packages first, then templates, then the message, which
                    // matches the declared generic order.
                    subscriber.onNext(ThreeContainer.zip(p,t,errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Fetches recommendation records as RecommendData items, paired with the message holder.
     */
    public Observable<Pair<ArrayList<RecommendData>, MutableString>> getRecommendUserInfos(
            final Long orgId) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {

                ArrayList<RecommendData> v=new ArrayList<>();
                MutableString errMsg = new MutableString();
                int code = TemplateCentreClient.get().getRecommendUserInfos(orgId,v,errMsg);

                if (code == 0) {
                    subscriber.onNext(new Pair<>(v,errMsg));
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Calls the client's passRecommendTemplate with the template id, user mobile and app id.
     * refuseRecommendTemplate takes the same arguments and differs only in the client call.
     */
    public Observable<MutableString> passRecommendTemplate(
            final Long orgId,
            final Long templateId,
            final String userMobile,
            final Integer appId
    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().passRecommendTemplate(orgId,templateId,userMobile,appId,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Package form of passRecommendTemplate; unlike the template form it takes no app id.
     */
    public Observable<MutableString> passRecommendPackage(
            final Long orgId,
            final Long packageId,
            final String userMobile
    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().passRecommendPackage(orgId,packageId,userMobile,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }


    /**
     * Same arguments and error handling as passRecommendTemplate, routed to the client's
     * refuseRecommendTemplate instead.
     */
    public Observable<MutableString> refuseRecommendTemplate(
            final Long orgId,
            final Long templateId,
            final String userMobile,
            final Integer appId
    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().refuseRecommendTemplate(orgId,templateId,userMobile,appId,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Argument set matches passRecommendPackage, routed to the client's refuseRecommendPackage; a
     * zero code emits the message holder, and anything else errors with that code.
     */
    public Observable<MutableString> refuseRecommendPackage(
            final Long orgId,
            final Long packageId,
            final String userMobile
    ) {
        return Observable.create(subscriber -> {
            if (isThereInternetConnection(subscriber)) {


                MutableString error = new MutableString();

                int code = TemplateCentreClient.get().refuseRecommendPackage(orgId,packageId,userMobile,error);

                if (code == 0) {
                    subscriber.onNext(error);
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new AceException(code));
                }

            }
        });
    }


}
