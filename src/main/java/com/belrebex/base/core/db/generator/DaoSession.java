/*
 * Builds and holds one data-access object per stored entity type for a single greenDAO session
 * over one Database. The constructor runs three fixed passes. First it copies each type's
 * DaoConfig from the shared map and gives that copy an identity scope of the requested type. Then
 * it builds each DAO from its copy, with this session as owner. Last, it registers each DAO under
 * its entity class with the base session. The copied configs are the state this class shares with
 * its DAOs, which lets clear() empty every entity cache in one sweep without touching stored rows,
 * while the getters hand out the same DAO instances for the life of the session.
 */
package com.belrebex.base.core.db.generator;

import com.belrebex.base.core.db.entity.AdvertEntity;
import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;
import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.entity.MeetingRoomEntity;
import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.entity.OrderPhoneEntity;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.db.entity.OrgKeyEntity;
import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each entity type's DaoConfig, one per DAO field below. Each copy
     * carries the identity scope its DAO consults, which is why the session keeps them itself
     * rather than reaching back into the shared map. They are final and set once in the
     * constructor, so clear() always reaches the very objects the DAOs were built with.
     */
    private final DaoConfig advertEntityDaoConfig;
    private final DaoConfig appClickEntityDaoConfig;
    private final DaoConfig appInfoEntityDaoConfig;
    private final DaoConfig appOrderEntityDaoConfig;
    private final DaoConfig bookMeetingRoomEntityDaoConfig;
    private final DaoConfig calendarEntityDaoConfig;
    private final DaoConfig cloudDiskFileEntityDaoConfig;
    private final DaoConfig cloudDiskSpaceEntityDaoConfig;
    private final DaoConfig collectionEntityDaoConfig;
    private final DaoConfig customSmileEntityDaoConfig;
    private final DaoConfig dealMessageDaoConfig;
    private final DaoConfig emojiMessageEntityDaoConfig;
    private final DaoConfig functionEntityDaoConfig;
    private final DaoConfig groupSpaceFileEntityDaoConfig;
    private final DaoConfig holidayEntityDaoConfig;
    private final DaoConfig joinGroupEntityDaoConfig;
    private final DaoConfig meetingEntityDaoConfig;
    private final DaoConfig meetingRoomEntityDaoConfig;
    private final DaoConfig memoEntityDaoConfig;
    private final DaoConfig orderPhoneEntityDaoConfig;
    private final DaoConfig orgAnnouEntityDaoConfig;
    private final DaoConfig orgKeyEntityDaoConfig;
    private final DaoConfig remarkEntityDaoConfig;
    private final DaoConfig rolodexGroupEntityDaoConfig;
    private final DaoConfig smallAppEntityDaoConfig;
    private final DaoConfig teamRemarkEntityDaoConfig;
    private final DaoConfig teamRemindEntityDaoConfig;
    private final DaoConfig teamScheduleEntityDaoConfig;
    private final DaoConfig trailRecordEntityDaoConfig;
    private final DaoConfig voteEntityDaoConfig;
    private final DaoConfig workCircleCommentEntityDaoConfig;
    private final DaoConfig workCircleFeedEntityDaoConfig;
    private final DaoConfig workbenchEntityDaoConfig;
    private final DaoConfig addressBookDaoConfig;
    private final DaoConfig bCradInfoDaoConfig;
    private final DaoConfig cloudContactDaoConfig;
    private final DaoConfig commentEntityDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig customizeEntityDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig frequentDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupMessageDaoConfig;
    private final DaoConfig mailAddressToNameDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig openAccountEntityDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig phoneRecordDaoConfig;
    private final DaoConfig publicServiceDaoConfig;
    private final DaoConfig recentMailContactDaoConfig;
    private final DaoConfig rolodexInfoDaoConfig;
    private final DaoConfig singleDaoConfig;
    private final DaoConfig singleMessageDaoConfig;
    private final DaoConfig stepsDaoConfig;
    private final DaoConfig taskEntityDaoConfig;
    /**
     * Adding a stored type means a config field here and a DAO field below, a clone-and-scope
     * pair, a construction, a registerDao call, a clearIdentityScope call and a getter. Leaving
     * out any one of them breaks either generic session calls or clear() for that type.
     */
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per config above, built once in the constructor and never replaced. Every caller of
     * a getter in this session therefore shares one instance and, through its config, one identity
     * scope.
     */
    private final AdvertEntityDao advertEntityDao;
    private final AppClickEntityDao appClickEntityDao;
    private final AppInfoEntityDao appInfoEntityDao;
    private final AppOrderEntityDao appOrderEntityDao;
    private final BookMeetingRoomEntityDao bookMeetingRoomEntityDao;
    private final CalendarEntityDao calendarEntityDao;
    private final CloudDiskFileEntityDao cloudDiskFileEntityDao;
    private final CloudDiskSpaceEntityDao cloudDiskSpaceEntityDao;
    private final CollectionEntityDao collectionEntityDao;
    private final CustomSmileEntityDao customSmileEntityDao;
    private final DealMessageDao dealMessageDao;
    private final EmojiMessageEntityDao emojiMessageEntityDao;
    private final FunctionEntityDao functionEntityDao;
    private final GroupSpaceFileEntityDao groupSpaceFileEntityDao;
    private final HolidayEntityDao holidayEntityDao;
    private final JoinGroupEntityDao joinGroupEntityDao;
    private final MeetingEntityDao meetingEntityDao;
    private final MeetingRoomEntityDao meetingRoomEntityDao;
    private final MemoEntityDao memoEntityDao;
    private final OrderPhoneEntityDao orderPhoneEntityDao;
    private final OrgAnnouEntityDao orgAnnouEntityDao;
    private final OrgKeyEntityDao orgKeyEntityDao;
    private final RemarkEntityDao remarkEntityDao;
    private final RolodexGroupEntityDao rolodexGroupEntityDao;
    private final SmallAppEntityDao smallAppEntityDao;
    private final TeamRemarkEntityDao teamRemarkEntityDao;
    private final TeamRemindEntityDao teamRemindEntityDao;
    private final TeamScheduleEntityDao teamScheduleEntityDao;
    private final TrailRecordEntityDao trailRecordEntityDao;
    private final VoteEntityDao voteEntityDao;
    private final WorkCircleCommentEntityDao workCircleCommentEntityDao;
    private final WorkCircleFeedEntityDao workCircleFeedEntityDao;
    private final WorkbenchEntityDao workbenchEntityDao;
    private final AddressBookDao addressBookDao;
    private final BCradInfoDao bCradInfoDao;
    private final CloudContactDao cloudContactDao;
    private final CommentEntityDao commentEntityDao;
    private final ConversationDao conversationDao;
    private final CustomizeEntityDao customizeEntityDao;
    private final DepartmentDao departmentDao;
    private final FrequentDao frequentDao;
    private final GroupDao groupDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupMessageDao groupMessageDao;
    private final MailAddressToNameDao mailAddressToNameDao;
    private final NoteDao noteDao;
    private final OpenAccountEntityDao openAccountEntityDao;
    private final OrganizationDao organizationDao;
    private final PhoneRecordDao phoneRecordDao;
    private final PublicServiceDao publicServiceDao;
    private final RecentMailContactDao recentMailContactDao;
    private final RolodexInfoDao rolodexInfoDao;
    private final SingleDao singleDao;
    private final SingleMessageDao singleMessageDao;
    private final StepsDao stepsDao;
    private final TaskEntityDao taskEntityDao;
    /**
     * Like every DAO field, this is final and cannot be swapped after construction. Code that
     * needs a differently cached DAO must open a new session, with another IdentityScopeType or
     * another config map.
     */
    private final UserDao userDao;

    /**
     * The map must hold an entry keyed by every DAO class used below. For a missing key,
     * daoConfigMap.get returns null and the following clone() throws NullPointerException, which
     * aborts construction. type sets caching for all types at once: IdentityScopeType.None gives
     * no entity cache, while IdentityScopeType.Session makes each DAO return the same Java object
     * for the same key until clear() evicts it.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session keeps db so that its session-wide helpers work on the same database the
        // DAOs use. These include runInTx and callInTx for transactions and the generic insert,
        // update, delete and load calls.
        super(db);

        // The identity scope is installed on this session's clone and later cleared from it, not
        // from the map's entry. So two sessions built from the same map do not share cached
        // entities. Example: a session opened with IdentityScopeType.Session and another opened
        // with None both start from the same AdvertEntityDao entry, yet only the first caches
        // loaded adverts.
        advertEntityDaoConfig = daoConfigMap.get(AdvertEntityDao.class).clone();
        // greenDAO's AbstractDao reads the identity scope from its config when the DAO is
        // constructed. The scope therefore has to exist before the DAO is built further down.
        // Initialising it after construction would leave that DAO without a cache even under
        // IdentityScopeType.Session.
        advertEntityDaoConfig.initIdentityScope(type);

        appClickEntityDaoConfig = daoConfigMap.get(AppClickEntityDao.class).clone();
        appClickEntityDaoConfig.initIdentityScope(type);

        appInfoEntityDaoConfig = daoConfigMap.get(AppInfoEntityDao.class).clone();
        appInfoEntityDaoConfig.initIdentityScope(type);

        appOrderEntityDaoConfig = daoConfigMap.get(AppOrderEntityDao.class).clone();
        appOrderEntityDaoConfig.initIdentityScope(type);

        bookMeetingRoomEntityDaoConfig = daoConfigMap.get(BookMeetingRoomEntityDao.class).clone();
        bookMeetingRoomEntityDaoConfig.initIdentityScope(type);

        calendarEntityDaoConfig = daoConfigMap.get(CalendarEntityDao.class).clone();
        calendarEntityDaoConfig.initIdentityScope(type);

        cloudDiskFileEntityDaoConfig = daoConfigMap.get(CloudDiskFileEntityDao.class).clone();
        cloudDiskFileEntityDaoConfig.initIdentityScope(type);

        cloudDiskSpaceEntityDaoConfig = daoConfigMap.get(CloudDiskSpaceEntityDao.class).clone();
        cloudDiskSpaceEntityDaoConfig.initIdentityScope(type);

        collectionEntityDaoConfig = daoConfigMap.get(CollectionEntityDao.class).clone();
        collectionEntityDaoConfig.initIdentityScope(type);

        customSmileEntityDaoConfig = daoConfigMap.get(CustomSmileEntityDao.class).clone();
        customSmileEntityDaoConfig.initIdentityScope(type);

        // The map is keyed by the DAO class, here DealMessageDao.class, while registration later
        // uses the entity class DealMessage.class. The two keys name different things and must
        // both be kept in step if a type is renamed.
        dealMessageDaoConfig = daoConfigMap.get(DealMessageDao.class).clone();
        dealMessageDaoConfig.initIdentityScope(type);

        emojiMessageEntityDaoConfig = daoConfigMap.get(EmojiMessageEntityDao.class).clone();
        emojiMessageEntityDaoConfig.initIdentityScope(type);

        functionEntityDaoConfig = daoConfigMap.get(FunctionEntityDao.class).clone();
        functionEntityDaoConfig.initIdentityScope(type);

        groupSpaceFileEntityDaoConfig = daoConfigMap.get(GroupSpaceFileEntityDao.class).clone();
        groupSpaceFileEntityDaoConfig.initIdentityScope(type);

        holidayEntityDaoConfig = daoConfigMap.get(HolidayEntityDao.class).clone();
        holidayEntityDaoConfig.initIdentityScope(type);

        joinGroupEntityDaoConfig = daoConfigMap.get(JoinGroupEntityDao.class).clone();
        joinGroupEntityDaoConfig.initIdentityScope(type);

        meetingEntityDaoConfig = daoConfigMap.get(MeetingEntityDao.class).clone();
        meetingEntityDaoConfig.initIdentityScope(type);

        meetingRoomEntityDaoConfig = daoConfigMap.get(MeetingRoomEntityDao.class).clone();
        meetingRoomEntityDaoConfig.initIdentityScope(type);

        memoEntityDaoConfig = daoConfigMap.get(MemoEntityDao.class).clone();
        memoEntityDaoConfig.initIdentityScope(type);

        orderPhoneEntityDaoConfig = daoConfigMap.get(OrderPhoneEntityDao.class).clone();
        orderPhoneEntityDaoConfig.initIdentityScope(type);

        orgAnnouEntityDaoConfig = daoConfigMap.get(OrgAnnouEntityDao.class).clone();
        orgAnnouEntityDaoConfig.initIdentityScope(type);

        orgKeyEntityDaoConfig = daoConfigMap.get(OrgKeyEntityDao.class).clone();
        orgKeyEntityDaoConfig.initIdentityScope(type);

        remarkEntityDaoConfig = daoConfigMap.get(RemarkEntityDao.class).clone();
        remarkEntityDaoConfig.initIdentityScope(type);

        rolodexGroupEntityDaoConfig = daoConfigMap.get(RolodexGroupEntityDao.class).clone();
        rolodexGroupEntityDaoConfig.initIdentityScope(type);

        smallAppEntityDaoConfig = daoConfigMap.get(SmallAppEntityDao.class).clone();
        smallAppEntityDaoConfig.initIdentityScope(type);

        teamRemarkEntityDaoConfig = daoConfigMap.get(TeamRemarkEntityDao.class).clone();
        teamRemarkEntityDaoConfig.initIdentityScope(type);

        teamRemindEntityDaoConfig = daoConfigMap.get(TeamRemindEntityDao.class).clone();
        teamRemindEntityDaoConfig.initIdentityScope(type);

        teamScheduleEntityDaoConfig = daoConfigMap.get(TeamScheduleEntityDao.class).clone();
        teamScheduleEntityDaoConfig.initIdentityScope(type);

        trailRecordEntityDaoConfig = daoConfigMap.get(TrailRecordEntityDao.class).clone();
        trailRecordEntityDaoConfig.initIdentityScope(type);

        voteEntityDaoConfig = daoConfigMap.get(VoteEntityDao.class).clone();
        voteEntityDaoConfig.initIdentityScope(type);

        workCircleCommentEntityDaoConfig = daoConfigMap.get(WorkCircleCommentEntityDao.class).clone();
        workCircleCommentEntityDaoConfig.initIdentityScope(type);

        workCircleFeedEntityDaoConfig = daoConfigMap.get(WorkCircleFeedEntityDao.class).clone();
        workCircleFeedEntityDaoConfig.initIdentityScope(type);

        // That ends the first run of configs. The pairs need no particular order among themselves,
        // because each type's setup reads only its own map entry and the shared type argument.
        workbenchEntityDaoConfig = daoConfigMap.get(WorkbenchEntityDao.class).clone();
        workbenchEntityDaoConfig.initIdentityScope(type);

        // The second run follows the same clone-then-scope rule. A map lacking
        // AddressBookDao.class, or any key from here on, fails with NullPointerException exactly
        // as described for the first run.
        addressBookDaoConfig = daoConfigMap.get(AddressBookDao.class).clone();
        addressBookDaoConfig.initIdentityScope(type);

        bCradInfoDaoConfig = daoConfigMap.get(BCradInfoDao.class).clone();
        bCradInfoDaoConfig.initIdentityScope(type);

        cloudContactDaoConfig = daoConfigMap.get(CloudContactDao.class).clone();
        cloudContactDaoConfig.initIdentityScope(type);

        commentEntityDaoConfig = daoConfigMap.get(CommentEntityDao.class).clone();
        commentEntityDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        customizeEntityDaoConfig = daoConfigMap.get(CustomizeEntityDao.class).clone();
        customizeEntityDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        frequentDaoConfig = daoConfigMap.get(FrequentDao.class).clone();
        frequentDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupMessageDaoConfig = daoConfigMap.get(GroupMessageDao.class).clone();
        groupMessageDaoConfig.initIdentityScope(type);

        mailAddressToNameDaoConfig = daoConfigMap.get(MailAddressToNameDao.class).clone();
        mailAddressToNameDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        openAccountEntityDaoConfig = daoConfigMap.get(OpenAccountEntityDao.class).clone();
        openAccountEntityDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        phoneRecordDaoConfig = daoConfigMap.get(PhoneRecordDao.class).clone();
        phoneRecordDaoConfig.initIdentityScope(type);

        publicServiceDaoConfig = daoConfigMap.get(PublicServiceDao.class).clone();
        publicServiceDaoConfig.initIdentityScope(type);

        recentMailContactDaoConfig = daoConfigMap.get(RecentMailContactDao.class).clone();
        recentMailContactDaoConfig.initIdentityScope(type);

        rolodexInfoDaoConfig = daoConfigMap.get(RolodexInfoDao.class).clone();
        rolodexInfoDaoConfig.initIdentityScope(type);

        singleDaoConfig = daoConfigMap.get(SingleDao.class).clone();
        singleDaoConfig.initIdentityScope(type);

        singleMessageDaoConfig = daoConfigMap.get(SingleMessageDao.class).clone();
        singleMessageDaoConfig.initIdentityScope(type);

        stepsDaoConfig = daoConfigMap.get(StepsDao.class).clone();
        stepsDaoConfig.initIdentityScope(type);

        taskEntityDaoConfig = daoConfigMap.get(TaskEntityDao.class).clone();
        taskEntityDaoConfig.initIdentityScope(type);

        // After this pair every config has its scope. Only then does DAO construction start, which
        // keeps any DAO from capturing a config that still lacks its cache.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO is built from the scoped copy prepared above and given this session as its
        // owner. At this point greenDAO's AbstractDao takes its database handle and identity scope
        // from that config.
        advertEntityDao = new AdvertEntityDao(advertEntityDaoConfig, this);
        appClickEntityDao = new AppClickEntityDao(appClickEntityDaoConfig, this);
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);
        appOrderEntityDao = new AppOrderEntityDao(appOrderEntityDaoConfig, this);
        bookMeetingRoomEntityDao = new BookMeetingRoomEntityDao(bookMeetingRoomEntityDaoConfig, this);
        calendarEntityDao = new CalendarEntityDao(calendarEntityDaoConfig, this);
        cloudDiskFileEntityDao = new CloudDiskFileEntityDao(cloudDiskFileEntityDaoConfig, this);
        cloudDiskSpaceEntityDao = new CloudDiskSpaceEntityDao(cloudDiskSpaceEntityDaoConfig, this);
        collectionEntityDao = new CollectionEntityDao(collectionEntityDaoConfig, this);
        customSmileEntityDao = new CustomSmileEntityDao(customSmileEntityDaoConfig, this);
        dealMessageDao = new DealMessageDao(dealMessageDaoConfig, this);
        emojiMessageEntityDao = new EmojiMessageEntityDao(emojiMessageEntityDaoConfig, this);
        functionEntityDao = new FunctionEntityDao(functionEntityDaoConfig, this);
        groupSpaceFileEntityDao = new GroupSpaceFileEntityDao(groupSpaceFileEntityDaoConfig, this);
        holidayEntityDao = new HolidayEntityDao(holidayEntityDaoConfig, this);
        joinGroupEntityDao = new JoinGroupEntityDao(joinGroupEntityDaoConfig, this);
        meetingEntityDao = new MeetingEntityDao(meetingEntityDaoConfig, this);
        meetingRoomEntityDao = new MeetingRoomEntityDao(meetingRoomEntityDaoConfig, this);
        memoEntityDao = new MemoEntityDao(memoEntityDaoConfig, this);
        orderPhoneEntityDao = new OrderPhoneEntityDao(orderPhoneEntityDaoConfig, this);
        orgAnnouEntityDao = new OrgAnnouEntityDao(orgAnnouEntityDaoConfig, this);
        orgKeyEntityDao = new OrgKeyEntityDao(orgKeyEntityDaoConfig, this);
        remarkEntityDao = new RemarkEntityDao(remarkEntityDaoConfig, this);
        rolodexGroupEntityDao = new RolodexGroupEntityDao(rolodexGroupEntityDaoConfig, this);
        smallAppEntityDao = new SmallAppEntityDao(smallAppEntityDaoConfig, this);
        teamRemarkEntityDao = new TeamRemarkEntityDao(teamRemarkEntityDaoConfig, this);
        teamRemindEntityDao = new TeamRemindEntityDao(teamRemindEntityDaoConfig, this);
        teamScheduleEntityDao = new TeamScheduleEntityDao(teamScheduleEntityDaoConfig, this);
        trailRecordEntityDao = new TrailRecordEntityDao(trailRecordEntityDaoConfig, this);
        voteEntityDao = new VoteEntityDao(voteEntityDaoConfig, this);
        workCircleCommentEntityDao = new WorkCircleCommentEntityDao(workCircleCommentEntityDaoConfig, this);
        workCircleFeedEntityDao = new WorkCircleFeedEntityDao(workCircleFeedEntityDaoConfig, this);
        workbenchEntityDao = new WorkbenchEntityDao(workbenchEntityDaoConfig, this);
        // The order of construction is free. No DAO here is handed another DAO, only its own
        // config and this session.
        addressBookDao = new AddressBookDao(addressBookDaoConfig, this);
        bCradInfoDao = new BCradInfoDao(bCradInfoDaoConfig, this);
        cloudContactDao = new CloudContactDao(cloudContactDaoConfig, this);
        commentEntityDao = new CommentEntityDao(commentEntityDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        customizeEntityDao = new CustomizeEntityDao(customizeEntityDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        frequentDao = new FrequentDao(frequentDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupMessageDao = new GroupMessageDao(groupMessageDaoConfig, this);
        mailAddressToNameDao = new MailAddressToNameDao(mailAddressToNameDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        openAccountEntityDao = new OpenAccountEntityDao(openAccountEntityDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        phoneRecordDao = new PhoneRecordDao(phoneRecordDaoConfig, this);
        publicServiceDao = new PublicServiceDao(publicServiceDaoConfig, this);
        recentMailContactDao = new RecentMailContactDao(recentMailContactDaoConfig, this);
        rolodexInfoDao = new RolodexInfoDao(rolodexInfoDaoConfig, this);
        singleDao = new SingleDao(singleDaoConfig, this);
        singleMessageDao = new SingleMessageDao(singleMessageDaoConfig, this);
        stepsDao = new StepsDao(stepsDaoConfig, this);
        taskEntityDao = new TaskEntityDao(taskEntityDaoConfig, this);
        // With this last construction every DAO field is non-null, so none of the registrations
        // below can store a null DAO for its entity class.
        userDao = new UserDao(userDaoConfig, this);

        // registerDao files each DAO in the base session's map under its entity class. Generic
        // session calls use that map to pick a DAO from the object or class passed in:
        // insert(advert) looks up AdvertEntity.class and lands on advertEntityDao. An entity class
        // left out of this list makes those generic calls throw a DaoException for that class,
        // even though its typed getter still works.
        registerDao(AdvertEntity.class, advertEntityDao);
        registerDao(AppClickEntity.class, appClickEntityDao);
        registerDao(AppInfoEntity.class, appInfoEntityDao);
        registerDao(AppOrderEntity.class, appOrderEntityDao);
        registerDao(BookMeetingRoomEntity.class, bookMeetingRoomEntityDao);
        registerDao(CalendarEntity.class, calendarEntityDao);
        registerDao(CloudDiskFileEntity.class, cloudDiskFileEntityDao);
        registerDao(CloudDiskSpaceEntity.class, cloudDiskSpaceEntityDao);
        registerDao(CollectionEntity.class, collectionEntityDao);
        registerDao(CustomSmileEntity.class, customSmileEntityDao);
        registerDao(DealMessage.class, dealMessageDao);
        registerDao(EmojiMessageEntity.class, emojiMessageEntityDao);
        registerDao(FunctionEntity.class, functionEntityDao);
        registerDao(GroupSpaceFileEntity.class, groupSpaceFileEntityDao);
        registerDao(HolidayEntity.class, holidayEntityDao);
        registerDao(JoinGroupEntity.class, joinGroupEntityDao);
        registerDao(MeetingEntity.class, meetingEntityDao);
        registerDao(MeetingRoomEntity.class, meetingRoomEntityDao);
        registerDao(MemoEntity.class, memoEntityDao);
        registerDao(OrderPhoneEntity.class, orderPhoneEntityDao);
        registerDao(OrgAnnouEntity.class, orgAnnouEntityDao);
        registerDao(OrgKeyEntity.class, orgKeyEntityDao);
        registerDao(RemarkEntity.class, remarkEntityDao);
        registerDao(RolodexGroupEntity.class, rolodexGroupEntityDao);
        registerDao(SmallAppEntity.class, smallAppEntityDao);
        registerDao(TeamRemarkEntity.class, teamRemarkEntityDao);
        registerDao(TeamRemindEntity.class, teamRemindEntityDao);
        registerDao(TeamScheduleEntity.class, teamScheduleEntityDao);
        registerDao(TrailRecordEntity.class, trailRecordEntityDao);
        registerDao(VoteEntity.class, voteEntityDao);
        registerDao(WorkCircleCommentEntity.class, workCircleCommentEntityDao);
        registerDao(WorkCircleFeedEntity.class, workCircleFeedEntityDao);
        registerDao(WorkbenchEntity.class, workbenchEntityDao);
        // The key is the entity's exact class, and the base session looks up an object by its
        // getClass(). An instance of a subclass of AddressBook would therefore not find this DAO
        // through the generic calls.
        registerDao(AddressBook.class, addressBookDao);
        registerDao(BCradInfo.class, bCradInfoDao);
        registerDao(CloudContact.class, cloudContactDao);
        registerDao(CommentEntity.class, commentEntityDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(CustomizeEntity.class, customizeEntityDao);
        registerDao(Department.class, departmentDao);
        registerDao(Frequent.class, frequentDao);
        registerDao(Group.class, groupDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupMessage.class, groupMessageDao);
        registerDao(MailAddressToName.class, mailAddressToNameDao);
        registerDao(Note.class, noteDao);
        registerDao(OpenAccountEntity.class, openAccountEntityDao);
        registerDao(Organization.class, organizationDao);
        registerDao(PhoneRecord.class, phoneRecordDao);
        registerDao(PublicService.class, publicServiceDao);
        registerDao(RecentMailContact.class, recentMailContactDao);
        registerDao(RolodexInfo.class, rolodexInfoDao);
        registerDao(Single.class, singleDao);
        registerDao(SingleMessage.class, singleMessageDao);
        registerDao(Steps.class, stepsDao);
        registerDao(TaskEntity.class, taskEntityDao);
        // Registration order does not affect lookups, which go by class key. Registering the same
        // class twice would replace the earlier DAO for it in the base session's map.
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties the identity scope of every type's config. Later loads read rows from the database
     * again and build new objects, while entities already handed out stay usable but are no longer
     * the cached instance for their key. Example: under IdentityScopeType.Session, loading key 5
     * through getUserDao() twice yields one object A; after clear(), loading key 5 builds a new
     * object B, and A is no longer tracked. Database rows are not changed.
     */
    public void clear() {
        // Each scope is independent, so the order of these calls does not matter. The DAOs hold
        // these same scope objects and see them emptied at once. With IdentityScopeType.None the
        // configs have no scope, and each call has nothing to drop.
        advertEntityDaoConfig.clearIdentityScope();
        appClickEntityDaoConfig.clearIdentityScope();
        appInfoEntityDaoConfig.clearIdentityScope();
        appOrderEntityDaoConfig.clearIdentityScope();
        bookMeetingRoomEntityDaoConfig.clearIdentityScope();
        calendarEntityDaoConfig.clearIdentityScope();
        cloudDiskFileEntityDaoConfig.clearIdentityScope();
        cloudDiskSpaceEntityDaoConfig.clearIdentityScope();
        collectionEntityDaoConfig.clearIdentityScope();
        customSmileEntityDaoConfig.clearIdentityScope();
        dealMessageDaoConfig.clearIdentityScope();
        emojiMessageEntityDaoConfig.clearIdentityScope();
        functionEntityDaoConfig.clearIdentityScope();
        groupSpaceFileEntityDaoConfig.clearIdentityScope();
        holidayEntityDaoConfig.clearIdentityScope();
        joinGroupEntityDaoConfig.clearIdentityScope();
        meetingEntityDaoConfig.clearIdentityScope();
        meetingRoomEntityDaoConfig.clearIdentityScope();
        memoEntityDaoConfig.clearIdentityScope();
        orderPhoneEntityDaoConfig.clearIdentityScope();
        orgAnnouEntityDaoConfig.clearIdentityScope();
        orgKeyEntityDaoConfig.clearIdentityScope();
        remarkEntityDaoConfig.clearIdentityScope();
        rolodexGroupEntityDaoConfig.clearIdentityScope();
        smallAppEntityDaoConfig.clearIdentityScope();
        teamRemarkEntityDaoConfig.clearIdentityScope();
        teamRemindEntityDaoConfig.clearIdentityScope();
        teamScheduleEntityDaoConfig.clearIdentityScope();
        trailRecordEntityDaoConfig.clearIdentityScope();
        voteEntityDaoConfig.clearIdentityScope();
        workCircleCommentEntityDaoConfig.clearIdentityScope();
        workCircleFeedEntityDaoConfig.clearIdentityScope();
        workbenchEntityDaoConfig.clearIdentityScope();
        addressBookDaoConfig.clearIdentityScope();
        bCradInfoDaoConfig.clearIdentityScope();
        cloudContactDaoConfig.clearIdentityScope();
        commentEntityDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        customizeEntityDaoConfig.clearIdentityScope();
        departmentDaoConfig.clearIdentityScope();
        frequentDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupMessageDaoConfig.clearIdentityScope();
        mailAddressToNameDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        openAccountEntityDaoConfig.clearIdentityScope();
        organizationDaoConfig.clearIdentityScope();
        phoneRecordDaoConfig.clearIdentityScope();
        publicServiceDaoConfig.clearIdentityScope();
        recentMailContactDaoConfig.clearIdentityScope();
        rolodexInfoDaoConfig.clearIdentityScope();
        singleDaoConfig.clearIdentityScope();
        singleMessageDaoConfig.clearIdentityScope();
        stepsDaoConfig.clearIdentityScope();
        taskEntityDaoConfig.clearIdentityScope();
        // A type given a config in the constructor but no line here would keep its cached entities
        // after clear().
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor rather than a new one, so repeated calls share
     * its identity scope. Calling getDao(AdvertEntity.class) on the base session reaches this same
     * object through the registration in the constructor.
     */
    public AdvertEntityDao getAdvertEntityDao() {
        return advertEntityDao;
    }

    public AppClickEntityDao getAppClickEntityDao() {
        return appClickEntityDao;
    }

    public AppInfoEntityDao getAppInfoEntityDao() {
        return appInfoEntityDao;
    }

    public AppOrderEntityDao getAppOrderEntityDao() {
        return appOrderEntityDao;
    }

    public BookMeetingRoomEntityDao getBookMeetingRoomEntityDao() {
        return bookMeetingRoomEntityDao;
    }

    public CalendarEntityDao getCalendarEntityDao() {
        return calendarEntityDao;
    }

    public CloudDiskFileEntityDao getCloudDiskFileEntityDao() {
        return cloudDiskFileEntityDao;
    }

    public CloudDiskSpaceEntityDao getCloudDiskSpaceEntityDao() {
        return cloudDiskSpaceEntityDao;
    }

    public CollectionEntityDao getCollectionEntityDao() {
        return collectionEntityDao;
    }

    public CustomSmileEntityDao getCustomSmileEntityDao() {
        return customSmileEntityDao;
    }

    /**
     * Generic session calls given a DealMessage object land on this same DAO, because
     * DealMessage.class was registered for it. Both routes therefore read and write through one
     * cache.
     */
    public DealMessageDao getDealMessageDao() {
        return dealMessageDao;
    }

    public EmojiMessageEntityDao getEmojiMessageEntityDao() {
        return emojiMessageEntityDao;
    }

    public FunctionEntityDao getFunctionEntityDao() {
        return functionEntityDao;
    }

    public GroupSpaceFileEntityDao getGroupSpaceFileEntityDao() {
        return groupSpaceFileEntityDao;
    }

    public HolidayEntityDao getHolidayEntityDao() {
        return holidayEntityDao;
    }

    public JoinGroupEntityDao getJoinGroupEntityDao() {
        return joinGroupEntityDao;
    }

    public MeetingEntityDao getMeetingEntityDao() {
        return meetingEntityDao;
    }

    public MeetingRoomEntityDao getMeetingRoomEntityDao() {
        return meetingRoomEntityDao;
    }

    public MemoEntityDao getMemoEntityDao() {
        return memoEntityDao;
    }

    public OrderPhoneEntityDao getOrderPhoneEntityDao() {
        return orderPhoneEntityDao;
    }

    public OrgAnnouEntityDao getOrgAnnouEntityDao() {
        return orgAnnouEntityDao;
    }

    public OrgKeyEntityDao getOrgKeyEntityDao() {
        return orgKeyEntityDao;
    }

    public RemarkEntityDao getRemarkEntityDao() {
        return remarkEntityDao;
    }

    public RolodexGroupEntityDao getRolodexGroupEntityDao() {
        return rolodexGroupEntityDao;
    }

    public SmallAppEntityDao getSmallAppEntityDao() {
        return smallAppEntityDao;
    }

    public TeamRemarkEntityDao getTeamRemarkEntityDao() {
        return teamRemarkEntityDao;
    }

    public TeamRemindEntityDao getTeamRemindEntityDao() {
        return teamRemindEntityDao;
    }

    public TeamScheduleEntityDao getTeamScheduleEntityDao() {
        return teamScheduleEntityDao;
    }

    public TrailRecordEntityDao getTrailRecordEntityDao() {
        return trailRecordEntityDao;
    }

    public VoteEntityDao getVoteEntityDao() {
        return voteEntityDao;
    }

    public WorkCircleCommentEntityDao getWorkCircleCommentEntityDao() {
        return workCircleCommentEntityDao;
    }

    public WorkCircleFeedEntityDao getWorkCircleFeedEntityDao() {
        return workCircleFeedEntityDao;
    }

    public WorkbenchEntityDao getWorkbenchEntityDao() {
        return workbenchEntityDao;
    }

    /**
     * From here the getters expose the DAOs registered from AddressBook.class onward. A caller
     * that keeps one across a clear() still holds a working DAO whose cache has simply been
     * emptied.
     */
    public AddressBookDao getAddressBookDao() {
        return addressBookDao;
    }

    public BCradInfoDao getBCradInfoDao() {
        return bCradInfoDao;
    }

    public CloudContactDao getCloudContactDao() {
        return cloudContactDao;
    }

    public CommentEntityDao getCommentEntityDao() {
        return commentEntityDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public CustomizeEntityDao getCustomizeEntityDao() {
        return customizeEntityDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    public FrequentDao getFrequentDao() {
        return frequentDao;
    }

    /**
     * GroupDao is registered for the Group class, so session-wide calls such as insert(group) and
     * this getter's DAO are the same object and write through one cache.
     */
    public GroupDao getGroupDao() {
        return groupDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupMessageDao getGroupMessageDao() {
        return groupMessageDao;
    }

    public MailAddressToNameDao getMailAddressToNameDao() {
        return mailAddressToNameDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public OpenAccountEntityDao getOpenAccountEntityDao() {
        return openAccountEntityDao;
    }

    public OrganizationDao getOrganizationDao() {
        return organizationDao;
    }

    public PhoneRecordDao getPhoneRecordDao() {
        return phoneRecordDao;
    }

    public PublicServiceDao getPublicServiceDao() {
        return publicServiceDao;
    }

    public RecentMailContactDao getRecentMailContactDao() {
        return recentMailContactDao;
    }

    public RolodexInfoDao getRolodexInfoDao() {
        return rolodexInfoDao;
    }

    /**
     * getSingleDao and getSingleMessageDao return two distinct DAOs with separate configs and
     * caches. An object loaded through one is never served from the other's scope.
     */
    public SingleDao getSingleDao() {
        return singleDao;
    }

    public SingleMessageDao getSingleMessageDao() {
        return singleMessageDao;
    }

    public StepsDao getStepsDao() {
        return stepsDao;
    }

    public TaskEntityDao getTaskEntityDao() {
        return taskEntityDao;
    }

    /**
     * Like every getter here, this never returns null once the constructor has finished, since
     * each DAO field is final and assigned with new exactly once there.
     */
    public UserDao getUserDao() {
        return userDao;
    }

}
