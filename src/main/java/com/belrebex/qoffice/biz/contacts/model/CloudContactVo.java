/*
 * Carries one cloud-synced contact and converts it to and from the CloudContact database entity,
 * which stores the phone and e-mail lists as JSON strings. Reading an entity parses those lists
 * with Gson, and writing one serialises them with Jsons.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.CloudContact;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.pinyin.PinyinUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudContactVo implements Serializable {

  @Expose
  public String username;
  @Expose
  public List<String> phonesary;
  @Expose
  public List<String> emailsaddress;
  @Expose
  public String location;
  @Expose
  public String companyname;

  @Expose
  public String jobtitle;

  @Expose
  public String sortkey;

  public long contactId;

  /**
   * 选中状态
   */
  public boolean isSelected;

  public CloudContactVo() {

  }


  public CloudContactVo(long contactId, String username, List<String> phonesary,
      List<String> emailsaddress, String location, String companyname, String jobtitle,
      String sortkey) {
    this.contactId = contactId;
    this.username = username;
    this.phonesary = phonesary;
    this.emailsaddress = emailsaddress;
    this.location = location;
    this.companyname = companyname;
    this.jobtitle = jobtitle;
    this.sortkey = sortkey;
  }

  public CloudContactVo(CloudContact d) {
    Gson gson = new Gson();
    contactId = d.getContactId();
    username = d.getName();
    // Each stored string must hold a JSON array of strings, such as ["123","456"]; any other JSON
    // shape makes Gson throw.
    phonesary = gson
        .fromJson(d.getNumber(), new TypeToken<List<String>>() {
        }.getType());
    emailsaddress = gson
        .fromJson(d.getEmail(), new TypeToken<List<String>>() {
        }.getType());
    location = d.getLocation();
    companyname = d.getCompany();
    jobtitle = d.getJob();
    sortkey = d.getSortKey();
  }

  public CloudContact getDbEntity() {

    CloudContact d = new CloudContact();
    d.setContactId(contactId);
    d.setName(username);
    // A null list is not written, which leaves the entity's number or email at whatever a new
    // CloudContact holds.
    if (phonesary != null) {
      d.setNumber(Jsons.toJson(phonesary));
    }
    if (emailsaddress != null) {
      d.setEmail(Jsons.toJson(emailsaddress));
    }
    d.setLocation(location);
    d.setCompany(companyname);
    d.setJob(jobtitle);
    d.setSortKey(sortkey);
    return d;
  }

  public List<PinyinUnit> getNamePinyinUnits() {
    // The list is created on first access and then kept, so callers get one mutable list they can
    // fill and read back, and this getter never returns null.
    if (mNamePinyinUnits == null) {
      mNamePinyinUnits = new ArrayList<>();
    }

    return mNamePinyinUnits;
  }

  private List<PinyinUnit> mNamePinyinUnits;

}
