/*
 * Holds one process-wide set of six search-index managers, one for each kind of searchable data:
 * groups, one-to-one messages, group messages, service phones, departments and contacts. Each
 * manager is bound to its own directory name and a method value that it passes on to Entry.init.
 * init(uid) fans out to every manager so each one opens or builds its index for that user, and
 * recycle() fans out so each one closes its index. Callers reach a manager through INSTANCE and
 * its getters.
 */
package com.belrebex.core.search;

import com.belrebex.core.search.manager.DepartmentEntryManager;
import com.belrebex.core.search.manager.GroupEntryManager;
import com.belrebex.core.search.manager.GroupMsgEntryManager;
import com.belrebex.core.search.manager.ServicePhoneEntryManager;
import com.belrebex.core.search.manager.SingleMsgEntryManager;
import com.belrebex.core.search.manager.UserEntryManager;

public class EntryManager {
    public static final String DIR_GROUP_ENTRY = "groupentry";
    public static final String DIR_SINGLE_MESSAGE_ENTRY = "singlemessageentry";
    public static final String DIR_GROUP_MESSAGE_ENTRY = "groupmessageentry";
    public static final String DIR_CONTACTS_ENTRY = "contactsentry";
    public static final String DIR_SERVIE_PHONE_ENTRY = "servicephoneentry";
    public static final String DIR_DEPARTMENT_ENTRY = "departmententry";
    /**
     * The three chat-related managers are built with method 1 and the three directory managers
     * with method 0; each manager only stores the value and hands it to Entry.init.
     */
    private GroupEntryManager groupEntryManager = new GroupEntryManager(DIR_GROUP_ENTRY, 1);
    private SingleMsgEntryManager singleMsgEntryManager = new SingleMsgEntryManager(DIR_SINGLE_MESSAGE_ENTRY, 1);
    private GroupMsgEntryManager groupMsgEntryManager = new GroupMsgEntryManager(DIR_GROUP_MESSAGE_ENTRY, 1);

    private ServicePhoneEntryManager servicePhoneEntryManager = new ServicePhoneEntryManager(DIR_SERVIE_PHONE_ENTRY, 0);
    private DepartmentEntryManager departmentEntryManager = new DepartmentEntryManager(DIR_DEPARTMENT_ENTRY, 0);
    private UserEntryManager userEntryManager = new UserEntryManager(DIR_CONTACTS_ENTRY, 0);

    /**
     * Set during class initialization by calling instance(), which finds the field still null at
     * that moment and creates the single object.
     */
    static public EntryManager INSTANCE = instance();

    public GroupEntryManager getGroupEntryManager() {
        return groupEntryManager;
    }

    public SingleMsgEntryManager getSingleMsgEntryManager() {
        return singleMsgEntryManager;
    }

    public GroupMsgEntryManager getGroupMsgEntryManager() {
        return groupMsgEntryManager;
    }

    public ServicePhoneEntryManager getServicePhoneEntryManager() {
        return servicePhoneEntryManager;
    }

    public DepartmentEntryManager getDepartmentEntryManager() {
        return departmentEntryManager;
    }

    public UserEntryManager getUserEntryManager() {
        return userEntryManager;
    }

    private EntryManager() {

    }

    /**
     * Creates the instance under the class lock only if it is still null; otherwise it returns the
     * existing object.
     */
    public static EntryManager instance() {
        if (INSTANCE == null) {
            synchronized (EntryManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EntryManager();
                }
            }

        }
        return INSTANCE;
    }

    /**
     * Every manager's recycle also calls SearchHandler.recycle(), which quits the shared
     * background thread and drops its singleton, so tasks still queued there are discarded.
     */
    public void recycle() {
        groupEntryManager.recycle();
        singleMsgEntryManager.recycle();
        groupMsgEntryManager.recycle();

        servicePhoneEntryManager.recycle();
        departmentEntryManager.recycle();

        userEntryManager.recycle();
    }

    /**
     * Returns without waiting: the TemplateManager-based managers run their work on an AsyncTask,
     * and the contact manager posts its work to the SearchHandler thread.
     */
    public void init(String uid) {
        groupEntryManager.init(uid);
        singleMsgEntryManager.init(uid);
        groupMsgEntryManager.init(uid);

        servicePhoneEntryManager.init(uid);
        departmentEntryManager.init(uid);

        userEntryManager.init(uid);
    }

}
