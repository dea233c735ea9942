/*
 * Implements the work-circle data layer by combining server calls made through CircleApiWrapper
 * with a local database cache, and converts protocol objects to view objects through CircleMapper.
 * Feed-list reads first check network availability and fall back to paged database queries when
 * offline. Online timeline pages and refresh results are written back to the cache with
 * insert-or-replace. Incremental refresh keeps a sync version in shared preferences: it sends the
 * stored value and saves the server's new one only after feeds are cached and deletions are
 * applied. Writes such as comments, likes and deletions touch the database only after the server
 * call succeeds.
 */
package com.belrebex.qoffice.biz.circle.data;

import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.qoffice.biz.circle.model.CircleMapper;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleManagerImp implements CircleManager {

    /**
     * Feed type filter sent with every timeline page request in loadMoreFeeds.
     */
    public final static int TYPE_ALL = 0;
    /**
     * Page size for both server timeline pages and database pages; getLoadedFeedsFromDB also
     * compares against it to decide when the last page was reached.
     */
    public static final int PAGE_SIZE = 20;
    public static final int COMMENT_PAGE_SIZE = 10;
    public static final int COMMENT_DETAIL_PAGE_SIZE = 50;
    /**
     * Detail requests ask for as many thumb-up users as comments, because this is defined as
     * COMMENT_DETAIL_PAGE_SIZE (50).
     */
    public static final int THUMB_UP_COUNT = COMMENT_DETAIL_PAGE_SIZE;
    /**
     * Shared-preferences key holding the server sync version used by pullRefresh; a missing value
     * reads as -1.
     */
    private final static String VERSION_KEY = "circle_feed_version";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile CircleManagerImp instance;

    private CircleManagerImp() {
    }

    /**
     * Lazy singleton: the second null check inside the lock stops two threads that both passed the
     * first check from each creating an instance.
     */
    public static CircleManagerImp getInstance() {
        if (instance == null) {
            synchronized (CircleManagerImp.class) {
                if (instance == null) {
                    instance = new CircleManagerImp();
                }
            }
        }

        return instance;
    }

    /**
     * Builds two feeds entirely in memory, with no server or database access. Feed 123 has two
     * images, one like and two comments; feed 124 has one image and ten comments. Both are dated
     * three days back (3*24*60*60*1000 = 259,200,000 ms, which still fits in an int) and are
     * credited to, and liked by, the logged-in user.
     */
    @Override
    public List<FeedVO> loadFeeds() {

        List<FeedVO> list = new ArrayList<>();

        AccountManager accountManager = AccountManager.getInstance();
        String userId = accountManager.getUserId();
        String userName = accountManager.getName();

        FeedVO feedVO = new FeedVO();
        feedVO.setExpand(false);
        feedVO.setCommentNum(1);
        feedVO.setCreateTime(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000);
        feedVO.setFeedId(123);
        feedVO.setFeedType(1);

        SpeakFreeVO speakFreeVO = new SpeakFreeVO();
        speakFreeVO.setContent("123123123123123sfjkdsghjkajkfhasjkhfjkashfkjlhasklj\r\nasdasfgafasfasdasdasd\r\nasd\r\n" +
                "asdasfbaskjfjkasfkj\r\nasfasjkbfkajshg\r\nasfajsbgfjkahdgjkakfghaskjldhaskl\r\nasdasd");
        speakFreeVO.setDepartmentName("产品部");
        List<ImageVO> images = new ArrayList<ImageVO>() {
            {
                add(new ImageVO("http://filesystem.example/sfs/file?digest=a12748fa20fd49f416370465438b8f9b", 402,714));


                add(new ImageVO("http://filesystem.example/sfs/file?digest=2405ab295fe7cc429c85321d0bc93337", 540,960));
            }
        };
        speakFreeVO.setImages(images);


        feedVO.setFeedVO(speakFreeVO);

        feedVO.setLikeNum(1);
        List<SimpleUser> simpleUsers = new ArrayList<SimpleUser>() {
            {
                add(new SimpleUser(userId, userName));
            }
        };
        feedVO.setLikeUsers(simpleUsers);

        feedVO.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        feedVO.setSelfLike(true);
        feedVO.setUserId(userId);
        feedVO.setUserName(userName);

        List<CommentVO> comments = new ArrayList<CommentVO>() {
            {
                add(new CommentVO(123, 111, "中秋快乐", "123", "测试", "123", "王小明aa", 1505357867814L));
                add(new CommentVO(123, 112, "中秋快乐", "123", "测试", null, null, 1505357867814L));
            }
        };
        feedVO.setCommentList(comments);

        list.add(feedVO);

        //------------------------------------------------------------------------------------------

        feedVO = new FeedVO();
        feedVO.setExpand(false);
        feedVO.setCommentNum(12);
        feedVO.setCreateTime(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000);
        feedVO.setFeedId(124);
        feedVO.setFeedType(1);

        speakFreeVO = new SpeakFreeVO();
        speakFreeVO.setContent("123123123123123sfjkdsghjkajkfhasjkhfjkashfkjlhasklj\r\nasdasfgafasfasdasdasd\r\nasd\r\n" +
                "asdasfbaskjfjkasfkj\r\nasfasjkbfkajshg\r\nasfajsbgfjkahdgjkakfghaskjldhaskl\r\nasdasd");
        speakFreeVO.setDepartmentName("产品部");
        images = new ArrayList<ImageVO>() {
            {
                add(new ImageVO("http://filesystem.example/sfs/file?digest=a12748fa20fd49f416370465438b8f9b", 402,714));
            }
        };
        speakFreeVO.setImages(images);


        feedVO.setFeedVO(speakFreeVO);

        feedVO.setLikeNum(1);
        simpleUsers = new ArrayList<SimpleUser>() {
            {
                add(new SimpleUser(userId, userName));
            }
        };
        feedVO.setLikeUsers(simpleUsers);

        feedVO.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        feedVO.setSelfLike(true);
        feedVO.setUserId(userId);
        feedVO.setUserName(userName);

        comments = new ArrayList<CommentVO>() {
            {
                add(new CommentVO(124, 111, "中秋快乐", "123", "测试", "123", "王小明aa", 1505357867814L));
                add(new CommentVO(124, 112, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 113, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 114, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 115, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 116, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 117, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 118, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 119, "中秋快乐", "123", "测试", null, null, 1505357867814L));
                add(new CommentVO(124, 121, "中秋快乐", "123", "测试", null, null, 1505357867814L));
            }
        };

        feedVO.setCommentList(comments);
        list.add(feedVO);


        return list;
    }

    /**
     * Maps the VO to a protocol content object and posts it together with talk.getScanUids(). The
     * feed is cached in doAfterNext, so the subscriber receives the emitted result before the
     * database insert runs.
     */
    @Override
    public Observable<Long> publishTalk(SpeakFreeVO talk) {
        WorkCircleContent workCircleContent = CircleMapper.INSTANCE.publishVo2Ace(talk);
        return CircleApiWrapper.getInstance().addTalk(workCircleContent,talk.getScanUids())
                .doAfterNext(longSpeakFreeVOPair -> {
                    // The cached row is built from both the server result and the submitted talk.
                    WorkCircleFeedEntity wfe = CircleMapper.INSTANCE.vo2Db(longSpeakFreeVOPair,talk);
                    DatabaseManager.getInstance().getCircleManager().insert(wfe);
                });
    }

    /**
     * Fetches new messages together with the feeds they refer to, indexes those feeds by id and
     * attaches each message's feed. If two feeds share an id, the later one in the list takes the
     * map slot.
     */
    @Override
    public Observable<List<MessageVO>> getNewMsg() {
        return CircleApiWrapper.getInstance().getOrgUserNewMsg()
                .map(result -> {
                    List<MessageVO> messageVOS = new ArrayList<>();
                    List<FeedVO> feedVOS = CircleMapper.INSTANCE.feedAe2Vo(result.getContentInfos());
                    Map<Long,FeedVO> contentMap = new HashMap<>();
                    if (!CollectionsUtil.isEmpty(feedVOS)){
                        for (FeedVO feedVO : feedVOS){
                            contentMap.put(feedVO.getFeedId(),feedVO);
                        }
                    }
                    if (!CollectionsUtil.isEmpty(result.getNewMsgs())){
                        for (WorkCircleNewMessage msgAe : result.getNewMsgs()) {
                            MessageVO messageVO = CircleMapper.INSTANCE.msgAe2Vo(msgAe);
                            FeedVO content = contentMap.get(msgAe.getContentId());
                            if (messageVO.getExistType() == 3 || content == null){//existType为3或对应feed不存在时不显示
                                continue;
                            }
                            messageVO.setFeedVO(content);
                            messageVOS.add(messageVO);
                        }
                    }
                    return messageVOS;
                });

    }

    /**
     * Offline, returns cached feeds through loadMoreFeeds with offset Integer.MAX_VALUE and no
     * new-message info. Online, asks for changes since the stored version with a count of 20; the
     * first run has no stored version and sends -1.
     */
    @Override
    public Observable<PullRefreshVo> pullRefresh() {

        long version = SharePrefsManager.getInstance().getLong(VERSION_KEY, -1L);
        if(!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())){
            return loadMoreFeeds(Integer.MAX_VALUE).map(new Function<LoadedFeeds, PullRefreshVo>() {
                @Override
                public PullRefreshVo apply(LoadedFeeds loadedFeeds) throws Exception {
                    PullRefreshVo pullRefreshVo = new PullRefreshVo();
                    pullRefreshVo.setNewMessageVO(null);
                    pullRefreshVo.setFeedVOS(loadedFeeds.getFeedVOS());
                    return pullRefreshVo;
                }
            });
        }
        return CircleApiWrapper.getInstance().getOrgUpdate(version, 20)
                .map(map -> {
                        PullRefreshVo pullRefreshVo = new PullRefreshVo();
                        // A new-message summary is set only when the count is positive; otherwise
                        // lastnewMessage is not read and the result carries no NewMessageVO.
                        if (map.newMsgNum > 0) {
                            NewMessageVO newMessageVO = new NewMessageVO();
                            newMessageVO.setNewMsgCount(map.newMsgNum);
                            newMessageVO.setLastUser(new SimpleUser(map.lastnewMessage.getUid(), map.lastnewMessage.getName()));
                            pullRefreshVo.setNewMessageVO(newMessageVO);
                        }
                        List<WorkCircleInfo> aePtlbuf_WorkCircleInfos = map.newInfos;

                        List<FeedVO> feedVOS = CircleMapper.INSTANCE.transFromWorkCircleInfos(aePtlbuf_WorkCircleInfos);

                        pullRefreshVo.setFeedVOS(feedVOS);

                        // New feeds and their comments are cached before deletions are applied and
                        // before the version is saved.
                        feedsIntoDB(feedVOS);

                        // Removes the feeds that the server reports in delIds, scoped to the
                        // current org.
                        DatabaseManager.getInstance().getCircleManager().deleteFeeds(AccountManager.getInstance()
                                .getCurrentOrgId(), map.delIds);

                        // Saved last: if caching or deleting throws inside map, the stored version
                        // stays old and the next refresh requests the same changes again.
                        SharePrefsManager.getInstance().putLong(VERSION_KEY, map.newVersion);

                        return pullRefreshVo;
                });
    }

    /**
     * Caches each feed with insert-or-replace, then writes its embedded comments as one batch; a
     * feed without comments writes only its feed row. Returns at once when CollectionsUtil reports
     * the list empty.
     */
    private void feedsIntoDB(List<FeedVO> feedVOS) {
        if (CollectionsUtil.isEmpty(feedVOS)) {
            return;
        }

        for (FeedVO feedVO : feedVOS) {

            DatabaseManager.getInstance().getCircleManager().insertOrReplaceFeed(CircleMapper.INSTANCE
                    .transFromFeedVO(feedVO));

            List<CommentVO> commentVOS = feedVO.getCommentList();
            if (CollectionsUtil.isNotEmpty(commentVOS)) {
                List<WorkCircleCommentEntity> comments = new ArrayList<>();
                for (CommentVO commentVO : commentVOS) {
                    comments.add(CircleMapper.INSTANCE
                            .transFromCommentVO(commentVO));
                }
                DatabaseManager.getInstance().getCircleManager().insertOrReplaceComments(comments);
            }
        }

    }

    /**
     * Offline, the result is produced at subscription time from a database page with no user
     * filter (uid null). Online, one page of PAGE_SIZE feeds of type TYPE_ALL is fetched, and the
     * end-of-list flag comes from the server's bEnd.
     */
    @Override
    public Observable<LoadedFeeds> loadMoreFeeds(long offset) {
        if(!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())){
            return Observable.create(new ObservableOnSubscribe<LoadedFeeds>() {
                @Override
                public void subscribe(ObservableEmitter<LoadedFeeds> emitter) throws Exception {
                    emitter.onNext(getLoadedFeedsFromDB(offset,null));
                    emitter.onComplete();
                }
            });
        }
        return CircleApiWrapper.getInstance().getOrg(offset, TYPE_ALL, PAGE_SIZE)
                .map(map -> {

                        LoadedFeeds loadedFeeds = new LoadedFeeds();

                        loadedFeeds.setEnd(map.bEnd);

                        List<WorkCircleInfo> aePtlbuf_WorkCircleInfos = map.infos;

                        // When the page has no feeds, feedVOS is not set on the result.
                        if (CollectionsUtil.isNotEmpty(aePtlbuf_WorkCircleInfos)) {
                            List<FeedVO> feedVOS = CircleMapper.INSTANCE.transFromWorkCircleInfos(aePtlbuf_WorkCircleInfos);
                            loadedFeeds.setFeedVOS(feedVOS);
                        }

                        return loadedFeeds;
                })
                .doAfterNext(new Consumer<LoadedFeeds>() {
                    @Override
                    public void accept(LoadedFeeds loadedFeeds) throws Exception {
                        feedsIntoDB(loadedFeeds.getFeedVOS());
                    }
                });
    }
    /**
     * Reads one page of cached feeds for the current org and converts each entity to a FeedVO; uid
     * is null from loadMoreFeeds and is the friend id from loadPersonalFeeds. end is set when the
     * page is empty or short. For example, 13 rows against PAGE_SIZE 20 marks the end, while
     * exactly 20 rows does not, so the next call may return an empty page that then sets end.
     */
    private LoadedFeeds getLoadedFeedsFromDB(long offset,String uid){
        LoadedFeeds loadedFeeds = new LoadedFeeds();
        List<WorkCircleFeedEntity> result = DatabaseManager.getInstance().getCircleManager().queryFeedsByPage(AccountManager.getInstance().getCurrentOrgId(),offset, uid,PAGE_SIZE);
        if(CollectionsUtil.isEmpty(result)){
            loadedFeeds.setEnd(true);
        }else {
            if(result.size() < PAGE_SIZE){
                loadedFeeds.setEnd(true);
            }
            List<FeedVO> list = new ArrayList<>();
            for (WorkCircleFeedEntity workCircleFeedEntity : result){
                list.add(CircleMapper.INSTANCE.transFromFeedEntity(workCircleFeedEntity));
            }
            loadedFeeds.setFeedVOS(list);
        }
        return loadedFeeds;
    }

    /**
     * Sends the comment, then writes the server-assigned id into the passed CommentVO itself
     * before caching it, so the caller's object carries the new id after emission.
     */
    @Override
    public Observable<Integer> addComment(CommentVO commentVO) {

        return CircleApiWrapper.getInstance().addTalkComment(commentVO.getFeedId(), commentVO.getContent(),
                commentVO.getRepliedName(), commentVO.getRepliedId()).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                commentVO.setCommentId(integer);
                DatabaseManager.getInstance().getCircleManager().insertComment(CircleMapper.INSTANCE.transFromCommentVO(commentVO));
                return integer;
            }
        });

    }

    /**
     * The local comment is removed only once the server call completes; on error the cache is left
     * untouched.
     */
    @Override
    public Completable deleteComment(final long feedId, final int commentId) {
        return CircleApiWrapper.getInstance().delTalkComment(feedId, commentId)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        DatabaseManager.getInstance().getCircleManager().deleteComment(feedId,commentId);
                    }
                });
    }

    /**
     * Same server-then-cache order: the cached like state for the current org changes only after
     * the thumb-up call succeeds.
     */
    @Override
    public Completable setLike(final long feedId, final boolean thumbUp) {
        return CircleApiWrapper.getInstance().setTalkThumbup(feedId, thumbUp)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        DatabaseManager.getInstance().getCircleManager().setLike(AccountManager.getInstance().getCurrentOrgId(),feedId,thumbUp);
                    }
                });
    }

    /**
     * Offline, reads cached feeds with friendId passed as the user filter. Online, fetches the
     * friend's page and maps it without the database write that loadMoreFeeds performs, and sets
     * feedVOS even when infos is empty.
     */
    @Override
    public Observable<LoadedFeeds> loadPersonalFeeds(final String friendId, final long offset) {
        if(!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())){
            return Observable.create(new ObservableOnSubscribe<LoadedFeeds>() {
                @Override
                public void subscribe(ObservableEmitter<LoadedFeeds> emitter) throws Exception {
                    emitter.onNext(getLoadedFeedsFromDB(offset,friendId));
                    emitter.onComplete();
                }
            });
        }
        return CircleApiWrapper.getInstance().getOrgUser(friendId, offset, PAGE_SIZE)
                .map(map -> {
                        LoadedFeeds loadedFeeds = new LoadedFeeds();
                        loadedFeeds.setEnd(map.bEnd);
                        List<FeedVO> feedVOS = CircleMapper.INSTANCE.transFromWorkCircleInfos(map.infos);
                        loadedFeeds.setFeedVOS(feedVOS);
                        return loadedFeeds;
                });
    }

    /**
     * Only after the server delete succeeds does this remove the feed row for the current org,
     * then call deleteComment for the same feed with commentId -1.
     */
    @Override
    public Completable deleteFeed(final long feedId) {
       return CircleApiWrapper.getInstance().delTalk(feedId)
                .doOnComplete(() -> {
                    DatabaseManager.getInstance().getCircleManager().deleteFeed(AccountManager.getInstance().getCurrentOrgId(),feedId);
                    DatabaseManager.getInstance().getCircleManager().deleteComment(feedId,-1);
                });
    }

    /**
     * Fetches one feed with up to 50 comments and 50 thumb-up users and maps it; the cache is
     * neither read nor written.
     */
    @Override
    public Observable<FeedVO> getFeedDetail(long feedId) {
        return CircleApiWrapper.getInstance().getOrgTalkData(feedId, COMMENT_DETAIL_PAGE_SIZE, THUMB_UP_COUNT)
                .map(WorkCircleInfo -> CircleMapper.INSTANCE.transFromWorkCircleInfo(WorkCircleInfo));
    }

    /**
     * The long offset is narrowed to int, so it must stay within int range. Each call requests
     * COMMENT_DETAIL_PAGE_SIZE (50) comments, and the mapper also receives feedId.
     */
    @Override
    public Observable<List<CommentVO>> loadMoreComment(long feedId, long offset) {
        return CircleApiWrapper.getInstance().getOrgTalkComment(feedId,(int)offset,COMMENT_DETAIL_PAGE_SIZE)
                .map(workCircleComments -> CircleMapper.INSTANCE.transFromWorkCircleComments(feedId,workCircleComments));
    }

    /**
     * Fire-and-forget: applies the shared completable scheduling transformer and subscribes with
     * no callbacks. CircleMessageNotify calls it when the circle screen is running.
     */
    public void checkOrgUserNewMsg(){
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        CircleApiWrapper.getInstance().checkOrgUserNewMsg(orgId)
                .compose(TransformUtils.completablesSchedule())
                .subscribe();
    }

    @Override
    public Observable<UserStatusWrapVO> getUserStatus() {
        return CircleApiWrapper.getInstance().getOrgUserStatus();
    }
}
