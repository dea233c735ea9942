/*
 * Converts workbench items, team schedules, team remarks and their members between three shapes:
 * protocol-package objects, view objects (Vo) used by the business layer, and database entities.
 * Every public and protected conversion returns null for a null argument; otherwise it builds a
 * fresh target and copies fields one by one. Protocol inputs that nest their data (a
 * WorkBenchDetail holding a ContentDetail, a TeamScheduleInfo holding a detail and a last editor)
 * are read through the private null-tolerant getters at the end of the class. Those getters turn
 * any missing link into null, 0, 0L or false. Member lists and the creator, joiner and leader
 * values are converted by helpers inherited from WorkbenchMapper.
 */
package com.belrebex.qoffice.biz.workbench.model.mapper;

import com.belrebex.base.core.db.entity.TeamRemarkEntity;
import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import java.util.ArrayList;

/**
 * Holds no fields, so each conversion depends only on its arguments and the inherited helpers. The
 * toMemberVo and toTeamScheduleUser overloads are picked by the static type of the argument, and
 * that choice decides whether a member's order is carried across.
 */
public class WorkbenchMapperImpl extends WorkbenchMapper {

  /**
   * Flattens a WorkBenchDetail into a view. All item data comes from its nested ContentDetail,
   * while read, update and cancel status come from the outer object. A WorkBenchDetail with no
   * ContentDetail still yields a view: its primitive fields are 0 or false, and its reference
   * fields keep the view's defaults.
   */
  @Override
  public WorkbenchDetailVo aceToVo(WorkBenchDetail aceObj) {
    if (aceObj == null) {
      return null;
    }

    WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();

    // Joiners are converted only when the list exists, so joinersTpJson is never handed null here;
    // scheduleToVo, by contrast, passes the list on without a check.
    ArrayList<TeamScheduleUser> list = workBenchDetailContentDetailTeamJoiners(aceObj);
    if (list != null) {
      workbenchDetailVo.setTeamJoiners(joinersTpJson(list));
    }
    // A missing creator leaves fromUser unset rather than storing whatever creatorToJson would
    // make of null.
    CreateUser user = workBenchDetailContentDetailUser(aceObj);
    if (user != null) {
      workbenchDetailVo.setFromUser(creatorToJson(user));
    }
    // Primitive fields are set without a check. A missing ContentDetail gives 0 here, so the view
    // cannot tell an absent detail from one whose time type really is 0.
    workbenchDetailVo.setTimeType(workBenchDetailContentDetailTimeType(aceObj));
    String title = workBenchDetailContentDetailTitle(aceObj);
    if (title != null) {
      workbenchDetailVo.setTitle(title);
    }
    workbenchDetailVo.setAllIn(workBenchDetailContentDetailIsAllIn(aceObj));
    workbenchDetailVo.setRemindTime(workBenchDetailContentDetailRemindTime(aceObj));
    String extra = workBenchDetailContentDetailExtra(aceObj);
    if (extra != null) {
      workbenchDetailVo.setExtra(extra);
    }
    workbenchDetailVo.setTeamId(workBenchDetailContentDetailTeamId(aceObj));
    workbenchDetailVo.setCreatorJoiner(workBenchDetailContentDetailIsCreatorJoin(aceObj));
    workbenchDetailVo.setEventEndTime(workBenchDetailContentDetailEventEndTime(aceObj));
    workbenchDetailVo.setWorkbenchType(workBenchDetailContentDetailWorkBentchType(aceObj));
    workbenchDetailVo.setStartTime(workBenchDetailContentDetailStartTime(aceObj));
    workbenchDetailVo.setEventStartTime(workBenchDetailContentDetailEventStartTime(aceObj));
    workbenchDetailVo.setEndTime(workBenchDetailContentDetailEndTime(aceObj));
    workbenchDetailVo.setBid(workBenchDetailContentDetailBid(aceObj));
    // The protocol's file type becomes the view's content type; dbToVo and voToDb then carry it
    // under the contentType name.
    workbenchDetailVo.setContentType(workBenchDetailContentDetailFileType(aceObj));
    workbenchDetailVo.setFromSource(workBenchDetailContentDetailFromSource(aceObj));
    String extendedData = workBenchDetailContentDetailExtendedData(aceObj);
    if (extendedData != null) {
      workbenchDetailVo.setExtendedData(extendedData);
    }
    // These three statuses come from the outer WorkBenchDetail, so they are kept even when the
    // nested ContentDetail is absent.
    workbenchDetailVo.setReadStatus(aceObj.getReadStatus());
    workbenchDetailVo.setUpdateStatus(aceObj.getUpdateStatus());
    workbenchDetailVo.setCancelStatus(aceObj.getCancelStatus());

    return workbenchDetailVo;
  }

  /**
   * Copies a stored workbench row into a view. Columns that are null-checked leave the view's
   * default in place when null. Title, fromUser, extra, team joiners, event times and extended
   * data are copied without a check, so nulls pass straight through.
   */
  @Override
  public WorkbenchDetailVo dbToVo(WorkbenchEntity dbObj) {
    if (dbObj == null) {
      return null;
    }

    WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();

    // The creator-joiner and all-in flags are passed without the null check used for the columns
    // below.
    workbenchDetailVo.setCreatorJoiner(dbObj.getIsCreatorJoiner());
    workbenchDetailVo.setAllIn(dbObj.getIsAllIn());
    // The bid is read through intValue(), so the view gets an int-sized value; a null bid leaves
    // the view's bid at its default.
    if (dbObj.getBid() != null) {
      workbenchDetailVo.setBid(dbObj.getBid().intValue());
    }
    if (dbObj.getWorkbenchType() != null) {
      workbenchDetailVo.setWorkbenchType(dbObj.getWorkbenchType());
    }
    if (dbObj.getFromSource() != null) {
      workbenchDetailVo.setFromSource(dbObj.getFromSource());
    }
    if (dbObj.getContentType() != null) {
      workbenchDetailVo.setContentType(dbObj.getContentType());
    }
    if (dbObj.getRemindTime() != null) {
      workbenchDetailVo.setRemindTime(dbObj.getRemindTime());
    }
    if (dbObj.getStartTime() != null) {
      workbenchDetailVo.setStartTime(dbObj.getStartTime());
    }
    if (dbObj.getEndTime() != null) {
      workbenchDetailVo.setEndTime(dbObj.getEndTime());
    }
    workbenchDetailVo.setTitle(dbObj.getTitle());
    // voToDb copies fromUser and teamJoiners straight from the view, so the entity holds them in
    // the view's form and they come back with no conversion call.
    workbenchDetailVo.setFromUser(dbObj.getFromUser());
    workbenchDetailVo.setExtra(dbObj.getExtra());
    if (dbObj.getReadStatus() != null) {
      workbenchDetailVo.setReadStatus(dbObj.getReadStatus());
    }
    if (dbObj.getUpdateStatus() != null) {
      workbenchDetailVo.setUpdateStatus(dbObj.getUpdateStatus());
    }
    if (dbObj.getCancelStatus() != null) {
      workbenchDetailVo.setCancelStatus(dbObj.getCancelStatus());
    }
    if (dbObj.getTimeType() != null) {
      workbenchDetailVo.setTimeType(dbObj.getTimeType());
    }
    workbenchDetailVo.setTeamJoiners(dbObj.getTeamJoiners());
    if (dbObj.getTeamId() != null) {
      workbenchDetailVo.setTeamId(dbObj.getTeamId());
    }
    workbenchDetailVo.setEventStartTime(dbObj.getEventStartTime());
    workbenchDetailVo.setEventEndTime(dbObj.getEventEndTime());
    workbenchDetailVo.setExtendedData(dbObj.getExtendedData());

    return workbenchDetailVo;
  }

  /**
   * Mirrors dbToVo over the same twenty-one fields, so a view written here and read back through
   * dbToVo keeps each field, subject to the int narrowing of bid.
   */
  @Override
  public WorkbenchEntity voToDb(WorkbenchDetailVo vo) {
    if (vo == null) {
      return null;
    }

    WorkbenchEntity workbenchEntity = new WorkbenchEntity();

    workbenchEntity.setIsCreatorJoiner(vo.isCreatorJoiner());
    workbenchEntity.setIsAllIn(vo.isAllIn());
    // The view's bid is narrowed to int for the entity, and dbToVo reads it back through
    // intValue(). Only values that fit in an int come back unchanged after a round trip.
    workbenchEntity.setBid((int) vo.getBid());
    workbenchEntity.setWorkbenchType(vo.getWorkbenchType());
    workbenchEntity.setFromSource(vo.getFromSource());
    workbenchEntity.setContentType(vo.getContentType());
    workbenchEntity.setRemindTime(vo.getRemindTime());
    workbenchEntity.setStartTime(vo.getStartTime());
    workbenchEntity.setEndTime(vo.getEndTime());
    workbenchEntity.setTitle(vo.getTitle());
    workbenchEntity.setFromUser(vo.getFromUser());
    workbenchEntity.setExtra(vo.getExtra());
    workbenchEntity.setReadStatus(vo.getReadStatus());
    workbenchEntity.setUpdateStatus(vo.getUpdateStatus());
    workbenchEntity.setCancelStatus(vo.getCancelStatus());
    workbenchEntity.setTimeType(vo.getTimeType());
    workbenchEntity.setTeamJoiners(vo.getTeamJoiners());
    workbenchEntity.setTeamId(vo.getTeamId());
    workbenchEntity.setEventStartTime(vo.getEventStartTime());
    workbenchEntity.setEventEndTime(vo.getEventEndTime());
    workbenchEntity.setExtendedData(vo.getExtendedData());

    return workbenchEntity;
  }

  /**
   * Builds a view straight from a ContentDetail, as aceToVo does from the one nested in a
   * WorkBenchDetail, but with no per-field null checks. Null joiners or a null creator go to
   * joinersTpJson and creatorToJson as they are, and null strings are set as null. Read, update
   * and cancel status exist only on WorkBenchDetail, so here they keep the view's defaults.
   */
  @Override
  public WorkbenchDetailVo scheduleToVo(ContentDetail contentDetail) {
    if (contentDetail == null) {
      return null;
    }

    WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();

    // Unlike aceToVo, this conversion runs even for a null joiner list, so its result depends on
    // how joinersTpJson treats null.
    workbenchDetailVo.setTeamJoiners(joinersTpJson(contentDetail.getTeamJoiners()));
    workbenchDetailVo.setFromUser(creatorToJson(contentDetail.getUser()));
    workbenchDetailVo.setTimeType(contentDetail.getTimeType());
    workbenchDetailVo.setTitle(contentDetail.getTitle());
    workbenchDetailVo.setAllIn(contentDetail.getIsAllIn());
    workbenchDetailVo.setRemindTime(contentDetail.getRemindTime());
    workbenchDetailVo.setExtra(contentDetail.getExtra());
    workbenchDetailVo.setCreatorJoiner(contentDetail.getIsCreatorJoin());
    workbenchDetailVo.setWorkbenchType(contentDetail.getWorkBentchType());
    workbenchDetailVo.setStartTime(contentDetail.getStartTime());
    workbenchDetailVo.setEndTime(contentDetail.getEndTime());
    workbenchDetailVo.setBid(contentDetail.getBid());
    workbenchDetailVo.setContentType(contentDetail.getFileType());
    workbenchDetailVo.setFromSource(contentDetail.getFromSource());
    workbenchDetailVo.setTeamId(contentDetail.getTeamId());
    workbenchDetailVo.setEventStartTime(contentDetail.getEventStartTime());
    workbenchDetailVo.setEventEndTime(contentDetail.getEventEndTime());
    workbenchDetailVo.setExtendedData(contentDetail.getExtendedData());

    return workbenchDetailVo;
  }

  /**
   * Keeps only uid and name. A UserVo brings no order, so the member's order stays at MemberVo's
   * default.
   */
  @Override
  public MemberVo toMemberVo(UserVo userVo) {
    if (userVo == null) {
      return null;
    }

    MemberVo memberVo = new MemberVo();

    memberVo.setUid(userVo.getUid());
    memberVo.setName(userVo.getName());

    return memberVo;
  }

  /**
   * Copies the same two fields into the protocol user type; order is not touched.
   */
  @Override
  public TeamScheduleUser toTeamScheduleUser(UserVo userVo) {
    if (userVo == null) {
      return null;
    }

    TeamScheduleUser teamScheduleUser = new TeamScheduleUser();

    teamScheduleUser.setUid(userVo.getUid());
    teamScheduleUser.setName(userVo.getName());

    return teamScheduleUser;
  }

  /**
   * Unlike the UserVo overload, this one also copies order; remarkAceToVo relies on it to keep a
   * remark creator's order.
   */
  @Override
  public MemberVo toMemberVo(TeamScheduleUser teamScheduleUser) {
    if (teamScheduleUser == null) {
      return null;
    }

    MemberVo memberVo = new MemberVo();

    memberVo.setOrder(teamScheduleUser.getOrder());
    memberVo.setUid(teamScheduleUser.getUid());
    memberVo.setName(teamScheduleUser.getName());

    return memberVo;
  }

  /**
   * Reverse of the overload above. Order is copied only when MemberVo holds a non-null value, so a
   * member with no order yields a TeamScheduleUser with that type's default order.
   */
  @Override
  public TeamScheduleUser toTeamScheduleUser(MemberVo memberVo) {
    if (memberVo == null) {
      return null;
    }

    TeamScheduleUser teamScheduleUser = new TeamScheduleUser();

    teamScheduleUser.setUid(memberVo.getUid());
    teamScheduleUser.setName(memberVo.getName());
    if (memberVo.getOrder() != null) {
      teamScheduleUser.setOrder(memberVo.getOrder());
    }

    return teamScheduleUser;
  }

  /**
   * Builds a protocol user from loose values and returns null only when both are null. For
   * example, ("u1", null) gives a user with uid u1 and the name left at its default.
   */
  @Override
  public TeamScheduleUser toTeamScheduleUser(String uid, String name) {
    if (uid == null && name == null) {
      return null;
    }

    TeamScheduleUser teamScheduleUser = new TeamScheduleUser();

    if (uid != null) {
      teamScheduleUser.setUid(uid);
    }
    if (name != null) {
      teamScheduleUser.setName(name);
    }

    return teamScheduleUser;
  }

  /**
   * Copies the thirteen fields the protocol schedule detail carries. The view's creator and
   * last-editor names and uids and its create and update times are not set on the detail by this
   * method.
   */
  @Override
  public TeamScheduleDetail toScheduleDetail(TeamScheduleVo teamScheduleVo) {
    if (teamScheduleVo == null) {
      return null;
    }

    TeamScheduleDetail teamScheduleDetail = new TeamScheduleDetail();

    teamScheduleDetail.setIsAllIn(teamScheduleVo.isAllIn());
    teamScheduleDetail.setScheduleId(teamScheduleVo.getScheduleId());
    teamScheduleDetail.setTeamId(teamScheduleVo.getTeamId());
    teamScheduleDetail.setContent(teamScheduleVo.getContent());
    teamScheduleDetail.setAddress(teamScheduleVo.getAddress());
    teamScheduleDetail.setDepartment(teamScheduleVo.getDepartment());
    teamScheduleDetail.setTimeType(teamScheduleVo.getTimeType());
    teamScheduleDetail.setBeginTime(teamScheduleVo.getBeginTime());
    teamScheduleDetail.setRemindMin(teamScheduleVo.getRemindMin());
    teamScheduleDetail.setEndTime(teamScheduleVo.getEndTime());
    teamScheduleDetail.setRemindType(teamScheduleVo.getRemindType());
    teamScheduleDetail.setRemark(teamScheduleVo.getRemark());
    teamScheduleDetail.setIsShow(teamScheduleVo.getIsShow());

    return teamScheduleDetail;
  }

  /**
   * Flattens a TeamScheduleInfo. Schedule fields come from its detail, creator name and uid from
   * the detail's creator, last-editor name and uid from the info's own last editor, and create and
   * update times from the info itself. Each nested read goes through an ace helper below, so a
   * missing detail, creator or editor gives null, 0, 0L or false instead of an exception.
   */
  @Override
  protected TeamScheduleVo _scheduleAce2Vo(TeamScheduleInfo aceObj) {
    if (aceObj == null) {
      return null;
    }

    TeamScheduleVo teamScheduleVo = new TeamScheduleVo();

    // Strings are assigned only when non-null, so an absent editor leaves lastEditorName at the
    // view's default rather than writing null.
    String lastEditorName = aceLastEditorName(aceObj);
    if (lastEditorName != null) {
      teamScheduleVo.setLastEditorName(lastEditorName);
    }
    String address = aceDetailAddress(aceObj);
    if (address != null) {
      teamScheduleVo.setAddress(address);
    }
    String creatorName = aceDetailCreatorName(aceObj);
    if (creatorName != null) {
      teamScheduleVo.setCreatorName(creatorName);
    }
    // Numeric and flag fields are always assigned. With no detail, timeType, remindMin, teamId,
    // the begin and end times, scheduleId and remindType all become 0, and allIn and isShow become
    // false.
    teamScheduleVo.setTimeType(aceDetailTimeType(aceObj));
    String remark = aceDetailRemark(aceObj);
    if (remark != null) {
      teamScheduleVo.setRemark(remark);
    }
    // Create and update times are read from the info rather than the detail, so they survive a
    // missing detail.
    teamScheduleVo.setUpdateTime(aceObj.getUpdateTime());
    teamScheduleVo.setRemindMin(aceDetailRemindMin(aceObj));
    String content = aceDetailContent(aceObj);
    if (content != null) {
      teamScheduleVo.setContent(content);
    }
    teamScheduleVo.setAllIn(aceDetailIsAllIn(aceObj));
    teamScheduleVo.setIsShow(aceDetailIsShow(aceObj));
    String creatorUid = aceDetailCreatorUid(aceObj);
    if (creatorUid != null) {
      teamScheduleVo.setCreatorUid(creatorUid);
    }
    teamScheduleVo.setCreateTime(aceObj.getCreateTime());
    teamScheduleVo.setTeamId(aceDetailTeamId(aceObj));
    teamScheduleVo.setBeginTime(aceDetailBeginTime(aceObj));
    teamScheduleVo.setEndTime(aceDetailEndTime(aceObj));
    String department = aceDetailDepartment(aceObj);
    if (department != null) {
      teamScheduleVo.setDepartment(department);
    }
    teamScheduleVo.setScheduleId(aceDetailScheduleId(aceObj));
    String lastEditorUid = aceLastEditorUid(aceObj);
    if (lastEditorUid != null) {
      teamScheduleVo.setLastEditorUid(lastEditorUid);
    }
    teamScheduleVo.setRemindType(aceDetailRemindType(aceObj));

    return teamScheduleVo;
  }

  /**
   * Copies all nineteen stored columns to the view one for one, nulls included. Creator and last
   * editor are kept as flat name and uid columns here rather than as nested users.
   */
  @Override
  protected TeamScheduleVo _scheduleDb2Vo(TeamScheduleEntity dbObj) {
    if (dbObj == null) {
      return null;
    }

    TeamScheduleVo teamScheduleVo = new TeamScheduleVo();

    teamScheduleVo.setAllIn(dbObj.getIsAllIn());
    teamScheduleVo.setRemark(dbObj.getRemark());
    teamScheduleVo.setScheduleId(dbObj.getScheduleId());
    teamScheduleVo.setTeamId(dbObj.getTeamId());
    teamScheduleVo.setContent(dbObj.getContent());
    teamScheduleVo.setAddress(dbObj.getAddress());
    teamScheduleVo.setDepartment(dbObj.getDepartment());
    teamScheduleVo.setTimeType(dbObj.getTimeType());
    teamScheduleVo.setBeginTime(dbObj.getBeginTime());
    teamScheduleVo.setRemindMin(dbObj.getRemindMin());
    teamScheduleVo.setEndTime(dbObj.getEndTime());
    teamScheduleVo.setRemindType(dbObj.getRemindType());
    teamScheduleVo.setCreatorName(dbObj.getCreatorName());
    teamScheduleVo.setCreatorUid(dbObj.getCreatorUid());
    teamScheduleVo.setLastEditorName(dbObj.getLastEditorName());
    teamScheduleVo.setLastEditorUid(dbObj.getLastEditorUid());
    teamScheduleVo.setCreateTime(dbObj.getCreateTime());
    teamScheduleVo.setUpdateTime(dbObj.getUpdateTime());
    teamScheduleVo.setIsShow(dbObj.getIsShow());

    return teamScheduleVo;
  }

  /**
   * Inverse of _scheduleDb2Vo over the same nineteen fields, so a view written here and read back
   * there matches field for field.
   */
  @Override
  protected TeamScheduleEntity _scheduleVo2Db(TeamScheduleVo teamScheduleVo) {
    if (teamScheduleVo == null) {
      return null;
    }

    TeamScheduleEntity teamScheduleEntity = new TeamScheduleEntity();

    teamScheduleEntity.setIsAllIn(teamScheduleVo.isAllIn());
    teamScheduleEntity.setScheduleId(teamScheduleVo.getScheduleId());
    teamScheduleEntity.setTeamId(teamScheduleVo.getTeamId());
    teamScheduleEntity.setContent(teamScheduleVo.getContent());
    teamScheduleEntity.setAddress(teamScheduleVo.getAddress());
    teamScheduleEntity.setDepartment(teamScheduleVo.getDepartment());
    teamScheduleEntity.setTimeType(teamScheduleVo.getTimeType());
    teamScheduleEntity.setBeginTime(teamScheduleVo.getBeginTime());
    teamScheduleEntity.setRemindMin(teamScheduleVo.getRemindMin());
    teamScheduleEntity.setEndTime(teamScheduleVo.getEndTime());
    teamScheduleEntity.setRemindType(teamScheduleVo.getRemindType());
    teamScheduleEntity.setCreatorName(teamScheduleVo.getCreatorName());
    teamScheduleEntity.setCreatorUid(teamScheduleVo.getCreatorUid());
    teamScheduleEntity.setLastEditorName(teamScheduleVo.getLastEditorName());
    teamScheduleEntity.setLastEditorUid(teamScheduleVo.getLastEditorUid());
    teamScheduleEntity.setCreateTime(teamScheduleVo.getCreateTime());
    teamScheduleEntity.setUpdateTime(teamScheduleVo.getUpdateTime());
    teamScheduleEntity.setRemark(teamScheduleVo.getRemark());
    teamScheduleEntity.setIsShow(teamScheduleVo.getIsShow());

    return teamScheduleEntity;
  }

  /**
   * Converts a protocol remark to a view. The creator goes through toMemberVo(TeamScheduleUser),
   * which keeps order and returns null for a missing creator. Leaders go through the inherited
   * toMemberVos.
   */
  @Override
  public TeamRemarkVo remarkAceToVo(TeamRemarkDetail aceObj) {
    if (aceObj == null) {
      return null;
    }

    TeamRemarkVo teamRemarkVo = new TeamRemarkVo();

    teamRemarkVo.setAllIn(aceObj.getIsAllIn());
    teamRemarkVo.setRemarkId(aceObj.getRemarkId());
    teamRemarkVo.setTeamId(aceObj.getTeamId());
    teamRemarkVo.setContent(aceObj.getContent());
    teamRemarkVo.setShowTime(aceObj.getShowTime());
    teamRemarkVo.setCreator(toMemberVo(aceObj.getCreator()));
    teamRemarkVo.setLeaders(toMemberVos(aceObj.getLeaders()));

    return teamRemarkVo;
  }

  /**
   * Reverse of remarkAceToVo. The creator goes through toTeamScheduleUser(MemberVo), which copies
   * order only when it is set, and leaders go through the inherited toTeamScheduleUsers.
   */
  @Override
  public TeamRemarkDetail remarkVoToAce(TeamRemarkVo vo) {
    if (vo == null) {
      return null;
    }

    TeamRemarkDetail teamRemarkDetail = new TeamRemarkDetail();

    teamRemarkDetail.setIsAllIn(vo.isAllIn());
    teamRemarkDetail.setRemarkId(vo.getRemarkId());
    teamRemarkDetail.setTeamId(vo.getTeamId());
    teamRemarkDetail.setContent(vo.getContent());
    teamRemarkDetail.setShowTime(vo.getShowTime());
    teamRemarkDetail.setCreator(toTeamScheduleUser(vo.getCreator()));
    teamRemarkDetail.setLeaders(toTeamScheduleUsers(vo.getLeaders()));

    return teamRemarkDetail;
  }

  /**
   * Stores a remark, with creator and leaders converted by the inherited creatorToJson and
   * leadersToJson. allIn is not copied here or in remarkEntityToVo, so it does not survive a trip
   * through the entity.
   */
  @Override
  public TeamRemarkEntity remarkVoToEntity(TeamRemarkVo vo) {
    if (vo == null) {
      return null;
    }


    TeamRemarkEntity teamRemarkEntity = new TeamRemarkEntity();

    teamRemarkEntity.setRemarkId(vo.getRemarkId());
    teamRemarkEntity.setTeamId(vo.getTeamId());
    teamRemarkEntity.setContent(vo.getContent());
    teamRemarkEntity.setShowTime(vo.getShowTime());
    teamRemarkEntity.setCreator(creatorToJson(vo.getCreator()));
    teamRemarkEntity.setLeaders(leadersToJson(vo.getLeaders()));

    return teamRemarkEntity;
  }

  /**
   * Inverse of remarkVoToEntity: creator and leaders are turned back into members with
   * jsonToMemberVo and jsonToMemberVos, and allIn stays at the view's default.
   */
  @Override
  public TeamRemarkVo remarkEntityToVo(TeamRemarkEntity entity) {
    if (entity == null) {
      return null;
    }

    TeamRemarkVo teamRemarkVo = new TeamRemarkVo();

    teamRemarkVo.setRemarkId(entity.getRemarkId());
    teamRemarkVo.setTeamId(entity.getTeamId());
    teamRemarkVo.setContent(entity.getContent());
    teamRemarkVo.setShowTime(entity.getShowTime());
    teamRemarkVo.setCreator(jsonToMemberVo(entity.getCreator()));
    teamRemarkVo.setLeaders(jsonToMemberVos(entity.getLeaders()));

    return teamRemarkVo;
  }

  /**
   * Null when the WorkBenchDetail, its ContentDetail or the joiner list is missing; that null lets
   * aceToVo skip joinersTpJson entirely.
   */
  private ArrayList<TeamScheduleUser> workBenchDetailContentDetailTeamJoiners(
      WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return null;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return null;
    }
    ArrayList<TeamScheduleUser> teamJoiners = contentDetail.getTeamJoiners();
    if (teamJoiners == null) {
      return null;
    }
    return teamJoiners;
  }

  /**
   * Same null-tolerant walk for the creator; aceToVo takes null to mean leave fromUser unset.
   */
  private CreateUser workBenchDetailContentDetailUser(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return null;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return null;
    }
    CreateUser user = contentDetail.getUser();
    if (user == null) {
      return null;
    }
    return user;
  }

  /**
   * A primitive result cannot be null, so a missing WorkBenchDetail or ContentDetail reads as time
   * type 0.
   */
  private int workBenchDetailContentDetailTimeType(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0;
    }
    return contentDetail.getTimeType();
  }

  /**
   * Null on any missing link, and aceToVo then keeps the view's default title.
   */
  private String workBenchDetailContentDetailTitle(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return null;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return null;
    }
    String title = contentDetail.getTitle();
    if (title == null) {
      return null;
    }
    return title;
  }

  /**
   * A missing link reads as false, the same as an explicit false in the protocol object.
   */
  private boolean workBenchDetailContentDetailIsAllIn(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return false;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return false;
    }
    return contentDetail.getIsAllIn();
  }

  /**
   * Missing links give a remind time of 0L.
   */
  private long workBenchDetailContentDetailRemindTime(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getRemindTime();
  }

  /**
   * Null on any missing link, which leaves the view's extra untouched.
   */
  private String workBenchDetailContentDetailExtra(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return null;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return null;
    }
    String extra = contentDetail.getExtra();
    if (extra == null) {
      return null;
    }
    return extra;
  }

  /**
   * Gives 0L when either link is missing; aceToVo stores that value without a check.
   */
  private long workBenchDetailContentDetailTeamId(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getTeamId();
  }

  /**
   * A missing link reads as false for creator-joined.
   */
  private boolean workBenchDetailContentDetailIsCreatorJoin(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return false;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return false;
    }
    return contentDetail.getIsCreatorJoin();
  }

  /**
   * Event end time falls back to 0L.
   */
  private long workBenchDetailContentDetailEventEndTime(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getEventEndTime();
  }

  /**
   * Workbench type falls back to 0 when either link is missing.
   */
  private int workBenchDetailContentDetailWorkBentchType(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0;
    }
    return contentDetail.getWorkBentchType();
  }

  /**
   * Start time falls back to 0L.
   */
  private long workBenchDetailContentDetailStartTime(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getStartTime();
  }

  /**
   * Event start time falls back to 0L.
   */
  private long workBenchDetailContentDetailEventStartTime(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getEventStartTime();
  }

  /**
   * End time falls back to 0L.
   */
  private long workBenchDetailContentDetailEndTime(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getEndTime();
  }

  /**
   * Bid is read as a long, so aceToVo hands the view the full value; only voToDb narrows it.
   */
  private long workBenchDetailContentDetailBid(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0L;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0L;
    }
    return contentDetail.getBid();
  }

  /**
   * Reads the protocol's file type, which aceToVo stores as the view's content type; 0 when a link
   * is missing.
   */
  private int workBenchDetailContentDetailFileType(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0;
    }
    return contentDetail.getFileType();
  }

  /**
   * From-source falls back to 0.
   */
  private int workBenchDetailContentDetailFromSource(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return 0;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return 0;
    }
    return contentDetail.getFromSource();
  }

  /**
   * Null on any missing link, leaving the view's extended data at its default.
   */
  private String workBenchDetailContentDetailExtendedData(WorkBenchDetail workBenchDetail) {
    if (workBenchDetail == null) {
      return null;
    }
    ContentDetail contentDetail = workBenchDetail.getContentDetail();
    if (contentDetail == null) {
      return null;
    }
    String extendedData = contentDetail.getExtendedData();
    if (extendedData == null) {
      return null;
    }
    return extendedData;
  }

  /**
   * The last editor is read from the TeamScheduleInfo itself, not from its detail; null when the
   * info, the editor or its name is missing.
   */
  private String aceLastEditorName(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleUser lastEditor = teamScheduleInfo.getLastEditor();
    if (lastEditor == null) {
      return null;
    }
    String name = lastEditor.getName();
    if (name == null) {
      return null;
    }
    return name;
  }

  /**
   * Reads the address through the detail; null if the info, the detail or the address is missing.
   */
  private String aceDetailAddress(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    String address = detail.getAddress();
    if (address == null) {
      return null;
    }
    return address;
  }

  /**
   * Walks three links (info, detail, creator) before the name, and any null link returns null.
   */
  private String aceDetailCreatorName(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    TeamScheduleUser creator = detail.getCreator();
    if (creator == null) {
      return null;
    }
    String name = creator.getName();
    if (name == null) {
      return null;
    }
    return name;
  }

  /**
   * Time type falls back to 0 without a detail.
   */
  private int aceDetailTimeType(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0;
    }
    return detail.getTimeType();
  }

  /**
   * Reads the remark through the detail, with null on any missing link.
   */
  private String aceDetailRemark(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    String remark = detail.getRemark();
    if (remark == null) {
      return null;
    }
    return remark;
  }

  /**
   * Remind minutes fall back to 0, so an absent detail is indistinguishable from a zero-minute
   * reminder.
   */
  private int aceDetailRemindMin(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0;
    }
    return detail.getRemindMin();
  }

  /**
   * Content through the detail, with null on any missing link.
   */
  private String aceDetailContent(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    String content = detail.getContent();
    if (content == null) {
      return null;
    }
    return content;
  }

  /**
   * All-in falls back to false.
   */
  private boolean aceDetailIsAllIn(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return false;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return false;
    }
    return detail.getIsAllIn();
  }

  /**
   * Show flag falls back to false when the detail is missing.
   */
  private boolean aceDetailIsShow(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return false;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return false;
    }
    return detail.getIsShow();
  }

  /**
   * Same three-link walk as the creator name, ending at the uid.
   */
  private String aceDetailCreatorUid(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    TeamScheduleUser creator = detail.getCreator();
    if (creator == null) {
      return null;
    }
    String uid = creator.getUid();
    if (uid == null) {
      return null;
    }
    return uid;
  }

  /**
   * Team id falls back to 0L.
   */
  private long aceDetailTeamId(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0L;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0L;
    }
    return detail.getTeamId();
  }

  /**
   * Begin time falls back to 0L.
   */
  private long aceDetailBeginTime(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0L;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0L;
    }
    return detail.getBeginTime();
  }

  /**
   * End time falls back to 0L.
   */
  private long aceDetailEndTime(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0L;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0L;
    }
    return detail.getEndTime();
  }

  /**
   * Department through the detail, with null on any missing link.
   */
  private String aceDetailDepartment(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return null;
    }
    String department = detail.getDepartment();
    if (department == null) {
      return null;
    }
    return department;
  }

  /**
   * Schedule id falls back to 0L when the detail is missing.
   */
  private long aceDetailScheduleId(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0L;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0L;
    }
    return detail.getScheduleId();
  }

  /**
   * Editor uid is read from the info's own last editor, like the name above.
   */
  private String aceLastEditorUid(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return null;
    }
    TeamScheduleUser lastEditor = teamScheduleInfo.getLastEditor();
    if (lastEditor == null) {
      return null;
    }
    String uid = lastEditor.getUid();
    if (uid == null) {
      return null;
    }
    return uid;
  }

  /**
   * Remind type falls back to 0 without a detail.
   */
  private int aceDetailRemindType(TeamScheduleInfo teamScheduleInfo) {
    if (teamScheduleInfo == null) {
      return 0;
    }
    TeamScheduleDetail detail = teamScheduleInfo.getDetail();
    if (detail == null) {
      return 0;
    }
    return detail.getRemindType();
  }
}
