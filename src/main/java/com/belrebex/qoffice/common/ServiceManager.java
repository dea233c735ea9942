/*
 * Keeps one process-wide registry of service managers and hands each out on demand. getInstance
 * creates the single ServiceManager on its first call. Each getter builds its manager the first
 * time it is asked and stores it in a field, so later calls share that object. init prepares the
 * conversation, search-entry and frequent-contact services for an organization id. recycle
 * releases shared singletons such as DatabaseManager, EntryManager and SharePrefsManager, then
 * releases or drops most cached managers so the next getter call builds a fresh one, while the
 * ServiceManager object itself stays in place.
 */
package com.belrebex.qoffice.common;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.Freeza;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.advert.data.CustomizeManager;
import com.belrebex.qoffice.biz.advert.data.impl.CustomizeManagerImpl;
import com.belrebex.qoffice.biz.announcement.data.AnnouncementManager;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.collection.source.net.CollectionManager;
import com.belrebex.qoffice.biz.collection.source.net.CollectionManagerImpl;
import com.belrebex.qoffice.biz.contacts.data.IContactManager;
import com.belrebex.qoffice.biz.contacts.data.IContactRelativeManager;
import com.belrebex.qoffice.biz.contacts.data.IFrequentContactsManager;
import com.belrebex.qoffice.biz.contacts.data.IGroupManager;
import com.belrebex.qoffice.biz.contacts.data.IHidePhoneUserManager;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactManager;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactRelativeManager;
import com.belrebex.qoffice.biz.contacts.data.impl.FrequentContactsManager;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupManager;
import com.belrebex.qoffice.biz.contacts.data.impl.HidePhoneUserManager;
import com.belrebex.qoffice.biz.contacts.data.impl.SearchManager;
import com.belrebex.qoffice.biz.document.source.DocumentAsstManager;
import com.belrebex.qoffice.biz.document.source.DocumentAsstManagerImpl;
import com.belrebex.qoffice.biz.friends.data.FriendManager;
import com.belrebex.qoffice.biz.friends.data.impl.FriendManagerImpl;
import com.belrebex.qoffice.biz.im.data.EmotIconSrvClientImpl;
import com.belrebex.qoffice.biz.im.data.EmotIconSrvClientManager;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.login.data.ILoginManager;
import com.belrebex.qoffice.biz.login.data.impl.LoginManager;
import com.belrebex.qoffice.biz.main.especially.EspeciallyMemberManager;
import com.belrebex.qoffice.biz.main.especially.data.impl.EspeciallyMemberManagerImpl;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManagerImpl;
import com.belrebex.qoffice.biz.openaccount.data.IOpenAccount;
import com.belrebex.qoffice.biz.openaccount.data.impl.OpenAccountManager;
import com.belrebex.qoffice.biz.persondetail.data.UserProficeCenterImpl;
import com.belrebex.qoffice.biz.persondetail.data.UserProficeCenterManager;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManager;
import com.belrebex.qoffice.biz.redpacket.source.RedPacketManagerImp;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexSearchManager;
import com.belrebex.qoffice.biz.rolodex.data.impl.RolodexManger;
import com.belrebex.qoffice.biz.rolodex.data.impl.RolodexSearchManager;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.data.impl.TaskManagerImpl;
import com.belrebex.qoffice.biz.umeet.data.OpenPhoneManager;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.data.impl.VoteManager;
import com.belrebex.qoffice.biz.wage.data.WageManager;
import com.belrebex.qoffice.biz.wage.data.impl.WageManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.CalendarManager;
import com.belrebex.qoffice.biz.workbench.data.HolidayManager;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.data.MemoManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.data.impl.CalendarManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.HolidayManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.MeetRemindManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.MemoManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.TeamRemindManagerImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.TeamScheduleManageImpl;
import com.belrebex.qoffice.biz.workbench.data.impl.WorkbenchManageImp;
import com.belrebex.qoffice.biz.zhuanban.data.BaasOrgManager;
import com.belrebex.qoffice.biz.zhuanban.data.impl.BaasOrgManagerImpl;
import com.belrebex.qoffice.file.IFileManager;
import com.belrebex.qoffice.file.impl.FileManager;
import com.belrebex.qoffice.upgrade.UpgradeManager;
import com.belrebex.qoffice.userstatus.UserStatusManager;
import com.belrebex.qoffice.userstatus.impl.UserStatusManagerImpl;

public class ServiceManager {

    /**
     * Set by the first getInstance call and never reset afterwards, not even by recycle, so every
     * caller reaches the same registry for the life of the process.
     */
    private static ServiceManager sInstance;
    private IFileManager mFileManager;
    private IContactManager mContactManager;
    private IOpenAccount mOpenAccountManager;
    private ILoginManager mLoginManager;
    private IGroupManager mGroupManager;
    private IRolodexManager mRolodexManager;
    private IRolodexSearchManager mRolodexSearchManager;
    private WorkbenchManager mWorkbenchManager;
    private MemoManager mMemoManager;
    private CalendarManager mCalendarManager;
    private TeamScheduleManager mTeamScheduleManager;
    private MeetRemindManager mMeetRemindManager;
    /**
     * Backs getCloudDiskManagerTest; recycle nulls it, so the next call to that getter constructs
     * a new CloudDiskManagerImpl.
     */
    private CloudDiskManager mDiskManager;
    private HolidayManager mHolidayManager;
    private SearchManager mSearchManager;
    private IConversationManager mConversationManager;
    private RoomManager mRoomManager;
    private TeamRemindManager mTeamRemindManager;
    private WageManager mWageManager;
    private UpgradeManager mUpgradeManager;
    private AppCenterManager appCenterManager;
    private AnnouncementManager announcementManager;
    private RedPacketManager mRedPacketManager;
    private IFrequentContactsManager frequentContactsManager;
    private OpenPhoneManager openPhoneManager;
    private IContactRelativeManager mContactRelativeManager;
    private FriendManager friendManager;
    private TaskManager taskManager;
    private UserProficeCenterManager userProficeCenterManager;
    private IVoteManager voteManager;
    private CustomizeManager customizeManager;
    private UserStatusManager mUserStatusManager;
    private CollectionManager mCollectionManager;
    private EmotIconSrvClientManager mEmotIconSrvClientManager;
    private EspeciallyMemberManager mEspeciallyMemberManager;
    private IHidePhoneUserManager mHidePoneUserManager;
    private BaasOrgManager mBaasOrgManager;
    private DocumentAsstManager mDocumentAsstManager;

    /**
     * Private, so getInstance is the only way to get the object. It builds no managers itself;
     * every manager comes from its lazy getter on first request.
     */
    private ServiceManager() {}

    /**
     * Built on first request and kept. recycle never touches this field, so the same
     * DocumentAsstManagerImpl is still returned after a recycle.
     */
    public DocumentAsstManager getDocumentAsstManager() {
        if (mDocumentAsstManager == null) {
            mDocumentAsstManager = new DocumentAsstManagerImpl();
        }
        return mDocumentAsstManager;
    }

    /**
     * Same lazy pattern. This field is also left alone by recycle, so one HidePhoneUserManager
     * lives as long as the registry does.
     */
    public IHidePhoneUserManager getHidePoneUserManager() {
        if (mHidePoneUserManager == null) {
            mHidePoneUserManager = new HidePhoneUserManager();
        }
        return mHidePoneUserManager;
    }

    /**
     * Lazily creates the implementation. recycle nulls the field without calling anything on the
     * old object, so a new EspeciallyMemberManagerImpl follows the next request.
     */
    public EspeciallyMemberManager getEspeciallyMemberManager() {
        if (mEspeciallyMemberManager == null) {
            mEspeciallyMemberManager = new EspeciallyMemberManagerImpl();
        }
        return mEspeciallyMemberManager;
    }


    /**
     * Returns the task manager under a repository-style name. recycle simply drops the field, so
     * the first call after a recycle constructs a new TaskManagerImpl.
     */
    public TaskManager getTaskRepository() {
        if (taskManager == null) {
            taskManager = new TaskManagerImpl();
        }
        return taskManager;
    }

    public MemoManager getMemoManager() {
        if (mMemoManager == null) {
            mMemoManager = new MemoManagerImpl();
        }
        return mMemoManager;
    }

    public WorkbenchManager getWorkbenchManager() {
        if (mWorkbenchManager == null) {
            mWorkbenchManager = new WorkbenchManageImp();
        }
        return mWorkbenchManager;
    }

    /**
     * The team schedule manager is not cleared by recycle, unlike the other workbench managers, so
     * it keeps its first instance across recycles.
     */
    public TeamScheduleManager getTeamScheduleManager() {
        if (mTeamScheduleManager == null) {
            mTeamScheduleManager = new TeamScheduleManageImpl();
        }
        return mTeamScheduleManager;
    }

    public WageManager getWageManager() {
        if (mWageManager == null) {
            mWageManager = new WageManagerImpl();
        }
        return mWageManager;
    }

    public CustomizeManager getCustomizeManager() {
        if (customizeManager == null) {
            customizeManager = new CustomizeManagerImpl();
        }
        return customizeManager;
    }

    public FriendManager getFriendManager() {
        if (friendManager == null) {
            friendManager = new FriendManagerImpl();
        }
        return friendManager;
    }

    /**
     * The vote manager is likewise not reset by recycle, so the VoteManager built here on first
     * use is reused afterwards.
     */
    public IVoteManager getVoteManager() {
        if (voteManager == null) {
            voteManager = new VoteManager();
        }
        return voteManager;
    }

    /**
     * The first call allocates the registry and later calls return it unchanged. Because recycle
     * empties the registry's fields rather than the instance, callers that hold the returned
     * reference may keep using it after a recycle.
     */
    public static ServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    public CloudDiskManager getCloudDiskManagerTest() {
        if (mDiskManager == null) {
            mDiskManager = new CloudDiskManagerImpl();
        }
        return mDiskManager;
    }

    /**
     * recycle drops this field without a release call, so the rolodex manager is rebuilt from
     * scratch on the next request.
     */
    public IRolodexManager getRolodexManager() {
        if (mRolodexManager == null) {
            mRolodexManager = new RolodexManger();
        }
        return mRolodexManager;
    }

    /**
     * init relies on this getter producing a ConversationManager, because it casts the returned
     * interface to that class to call init on it. recycle calls clear on it before dropping the
     * field.
     */
    public IConversationManager getConversationManager() {
        if (mConversationManager == null) {
            mConversationManager = new ConversationManager();
        }
        return mConversationManager;
    }


    /**
     * The login manager is dropped by recycle without any release call; the next call builds a new
     * LoginManager.
     */
    public ILoginManager getLoginManager() {
        if (mLoginManager == null) {
            mLoginManager = new LoginManager();
        }
        return mLoginManager;
    }

    /**
     * The contact manager holds state that recycle releases: it calls recycle on the object and
     * then nulls the field, so the next call here starts with a new ContactManager.
     */
    public IContactManager getContactManager() {
        if (mContactManager == null) {
            mContactManager = new ContactManager();
        }
        return mContactManager;
    }

    public RedPacketManager getRedPacketManager() {
        if (mRedPacketManager == null) {
            mRedPacketManager = new RedPacketManagerImp();
        }
        return mRedPacketManager;
    }

    /**
     * Unlike its neighbours, this takes the object from MeetRemindManagerImpl.getInstance instead
     * of constructing one. After recycle nulls the field, the next call asks that class again and
     * may receive whatever instance it still holds.
     */
    public MeetRemindManager getMeetRemindManager() {
        if (mMeetRemindManager == null) {
            mMeetRemindManager = MeetRemindManagerImpl.getInstance();
        }
        return mMeetRemindManager;
    }

    public RoomManager getRoomManager() {
        if (mRoomManager == null) {
            mRoomManager = new RoomManagerImpl();
        }
        return mRoomManager;
    }

    public TeamRemindManager getTeamRemindManager() {
        if (mTeamRemindManager == null) {
            mTeamRemindManager = new TeamRemindManagerImpl();
        }
        return mTeamRemindManager;
    }

    public CalendarManager getCalendarManager() {
        if (mCalendarManager == null) {
            mCalendarManager = new CalendarManagerImpl();
        }
        return mCalendarManager;
    }

    public HolidayManager getHolidayManager() {
        if (mHolidayManager == null) {
            mHolidayManager = new HolidayManagerImpl();
        }
        return mHolidayManager;
    }

    public IFileManager getFileManager() {
        if (mFileManager == null) {
            mFileManager = new FileManager();
        }
        return mFileManager;
    }

    /**
     * recycle calls clear on the group manager before dropping it, so group data does not carry
     * over to the rebuilt instance.
     */
    public IGroupManager getGroupManager() {
        if (mGroupManager == null) {
            mGroupManager = new GroupManager();
        }
        return mGroupManager;
    }

    public SearchManager getSearchManager() {
        if (mSearchManager == null) {
            mSearchManager = new SearchManager();
        }
        return mSearchManager;
    }

    public IRolodexSearchManager getRolodexSearchManager() {
        if (mRolodexSearchManager == null) {
            mRolodexSearchManager = new RolodexSearchManager();
        }
        return mRolodexSearchManager;
    }

    public UpgradeManager getUpgradeManager() {
        if (mUpgradeManager == null) {
            mUpgradeManager = new UpgradeManager();
        }
        return mUpgradeManager;
    }

    /**
     * recycle calls recycle on the app center manager before nulling the field; a later call
     * creates a new AppCenterManager.
     */
    public AppCenterManager getAppCenterManager() {
        if (appCenterManager == null) {
            appCenterManager = new AppCenterManager();
        }
        return appCenterManager;
    }

    /**
     * The announcement manager is never cleared by recycle, so the first instance built here is
     * reused for the registry's lifetime.
     */
    public AnnouncementManager getAnnouncementManager() {
        if (announcementManager == null) {
            announcementManager = new AnnouncementManager();
        }
        return announcementManager;
    }

    /**
     * Both init and recycle reach the frequent-contacts manager through this getter, so it is
     * constructed there if no earlier caller asked for it.
     */
    public IFrequentContactsManager getFrequentContactsManager() {
        if (frequentContactsManager == null) {
            frequentContactsManager = new FrequentContactsManager();
        }
        return frequentContactsManager;
    }

    public OpenPhoneManager getOpenPhoneManager() {
        if (openPhoneManager == null) {
            openPhoneManager = new OpenPhoneManager();
        }
        return openPhoneManager;
    }


    public IContactRelativeManager getContactRelativeManager() {
        if (mContactRelativeManager == null) {
            mContactRelativeManager = new ContactRelativeManager();
        }
        return mContactRelativeManager;
    }

    public IOpenAccount getOpenAccountManager() {
        if (mOpenAccountManager == null) {
            mOpenAccountManager = new OpenAccountManager();
        }
        return mOpenAccountManager;
    }

    /**
     * Built lazily. recycle does not reset this field, so the same UserProficeCenterImpl is
     * returned after a recycle.
     */
    public UserProficeCenterManager getUserProficeCenterManager() {
        if (userProficeCenterManager == null) {
            userProficeCenterManager = new UserProficeCenterImpl();;
        }
        return userProficeCenterManager;
    }

    /**
     * recycle calls recycle on this object but leaves the field set, so after a recycle this
     * getter returns the same, already recycled, UserStatusManagerImpl instead of a new one.
     */
    public UserStatusManager getUserStatusManager() {
        if (mUserStatusManager == null) {
            mUserStatusManager = new UserStatusManagerImpl();
        }
        return mUserStatusManager;
    }

    public CollectionManager getCollectionManager() {
        if (mCollectionManager == null) {
            mCollectionManager = new CollectionManagerImpl();
        }
        return mCollectionManager;
    }

    public EmotIconSrvClientManager getEmotIconSrvClientManager() {
        if (mEmotIconSrvClientManager == null) {
            mEmotIconSrvClientManager = new EmotIconSrvClientImpl();
        }
        return mEmotIconSrvClientManager;
    }

    /**
     * Initializes three services in order: the conversation manager, then EntryManager with the
     * given orgId, then the frequent-contacts manager. Each getter call creates its manager if
     * recycle or nothing before has done so. For example, after a recycle, init with orgId "A"
     * builds a new ConversationManager and a new frequent-contacts manager and gives EntryManager
     * the id "A".
     */
    public void init(String orgId) {
        ((ConversationManager) getConversationManager()).init();
        EntryManager.INSTANCE.init(orgId);
        getFrequentContactsManager().init();
    }

    /**
     * The Baas organization manager is dropped by recycle without a release call, so a new
     * BaasOrgManagerImpl is built on the next request.
     */
    public BaasOrgManager getBaasOrgManager() {
        if (mBaasOrgManager == null) {
            mBaasOrgManager = new BaasOrgManagerImpl();
        }
        return mBaasOrgManager;
    }

    /**
     * Tears down per-session state. Shared singletons are released first. Managers that keep data
     * get recycle or clear before their field is nulled. Stateless ones are only nulled. Eight
     * fields are left as they are: team schedule, announcement, user profile center, vote,
     * customize, user status, hide-phone-user and document assistant.
     */
    public void recycle() {
        // The global database, Freeza, search entry and preference singletons are released before
        // any manager here is touched, so the manager-level cleanup below runs after those shared
        // resources are gone.
        DatabaseManager.getInstance().recycle();
        Freeza.getInstance().recycle();
        EntryManager.INSTANCE.recycle();
        SharePrefsManager.getInstance().recycle();
        ServiceManager.getInstance().getFrequentContactsManager().recycle();
        // A null field means the manager was never built in this session, so there is nothing to
        // release. Otherwise the object is released and the field cleared so the getter builds a
        // new one.
        if (mContactManager != null) {
            mContactManager.recycle();
            mContactManager = null;
        }
        // The conversation manager uses clear rather than recycle. Nulling the field afterwards
        // means the next init or getter call constructs and initializes a new ConversationManager.
        if (mConversationManager != null) {
            mConversationManager.clear();
            mConversationManager = null;
        }
        if (mGroupManager != null) {
            mGroupManager.clear();
            mGroupManager = null;
        }
        if (appCenterManager != null) {
            appCenterManager.recycle();
            appCenterManager = null;
        }
        if (frequentContactsManager != null) {
            frequentContactsManager.recycle();
            frequentContactsManager = null;
        }

        // The user status manager is released but its field is deliberately kept, so the getter
        // hands back this same object rather than constructing a new one.
        if (mUserStatusManager != null) {
            mUserStatusManager.recycle();
        }

        // These managers get no release call. Nulling each field is enough for the getter to
        // construct a fresh instance. The meet-remind one is fetched again from
        // MeetRemindManagerImpl.getInstance.
        mLoginManager = null;
        mDiskManager = null;
        mRedPacketManager = null;
        mMeetRemindManager = null;
        mRoomManager = null;
        mTeamRemindManager = null;
        mCalendarManager = null;
        mHolidayManager = null;
        mFileManager = null;
        mSearchManager = null;
        mUpgradeManager = null;
        appCenterManager = null;
        openPhoneManager = null;
        mRolodexManager = null;
        mRolodexSearchManager = null;
        mContactRelativeManager = null;
        mOpenAccountManager = null;

        // The friend manager is released before being dropped, like the contact and group managers
        // above.
        if (friendManager != null) {
            friendManager.recycle();
            friendManager = null;
        }
        taskManager = null;

        // The wage, workbench and memo managers are only dropped, and each is rebuilt by its
        // getter on the next request.
        mWageManager = null;
        mWorkbenchManager = null;
        mMemoManager = null;

        // The last managers are dropped with no release call; each getter rebuilds its instance on
        // the next request.
        mCollectionManager = null;
        mEmotIconSrvClientManager = null;
        mEspeciallyMemberManager = null;
        mBaasOrgManager = null;
    }
}
