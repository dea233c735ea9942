/*
 * Holds one chat message being forwarded: a numeric type, its text content, two flags and one
 * typed payload object, or raw JSON for type 31. initExtra fills the payload by parsing the extra
 * JSON into the class the type selects. The object then crosses process boundaries as an Android
 * Parcelable. writeToParcel writes the fixed header, optional file paths, a back-patched mark and
 * every non-null payload, and the Parcel constructor reads the header back and uses the type to
 * rebuild a single payload. Both sides depend on the type matching the payload that is set, and on
 * their read and write orders staying identical.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;

public class ForwardMessageVo implements Parcelable {
    /**
     * Message kind. It picks the payload field in initExtra and in the Parcel constructor, and for
     * types 2, 5 and 35 it also decides whether file paths travel with an outside share.
     */
    private int          type;
    // 消息的内容
    private String       content        = "";

    /**
     * Set by initExtra and carried through the parcel as the int 1 or 0.
     */
    private boolean      isBida;

    // 图片
    private PictureVo    picture;

    // 音频
    private AudioVo      audio;

    // 附件
    private DiskVo       disk;

    // 投票
    private ImVoteVo     vote;

    // 名片
    private CardVo       card;

    // 申请
    private AssistantVo  assistant;

    // 自定义表情
    private SmileVo      smile;

    // 外部分享东西
    private String[]     paths;

    /**
     * Payload for type 44, filled by initExtra or rebuilt from a parcel.
     */
    private MiniAppVo miniAppVo;

    // 是否是外部分享
    private boolean      isOutSide;

    // 邮件
    private MailVo mailVo;

    // 日程
    private ImScheduleVo scheduleVo;

    /**
     * Payload for type 19.
     */
    private MultiImageTxtVo multiImageTxtVo;

    /**
     * Payload for type 22.
     */
    private LogVo logVo;

    /**
     * Payload for type 24.
     */
    private StepVo stepVo;

    //位置信息
    private PositionVo positionVo;

    //行迹
    private ImTrailVo trailVo;

    //自定义表情 新
    private CustomSmileVo customSmileVo;

    /**
     * Payload for type 46.
     */
    private MiniappTxtImageVo miniappTxtImageVo;

    //新消息json字段
    private String multijson;

    //视频
    private VedioVo vedioVo;

    /**
     * Payload for type 40.
     */
    private PersonalCardVo personalCardVo;

    /**
     * Payload shared by types 41 and 42.
     */
    private BirthCardVo birthCardVo;

    /**
     * Payload for type 45.
     */
    private TextVo textVo;

    /**
     * Empty instance for callers that fill it through initExtra or the setters; content starts as
     * an empty string and every payload as null.
     */
    public ForwardMessageVo() {
    }

    /**
     * Rebuilds a message from a parcel written by writeToParcel. Each read must come in the same
     * order as the matching write, because a parcel has no field names and one slip shifts every
     * value after it.
     */
    public ForwardMessageVo(Parcel in) {
        type = in.readInt();
        content = in.readString();
        // Booleans travel as ints, so only exactly 1 counts as true.
        isBida = in.readInt() == 1;
        isOutSide = in.readInt() == 1;
        // 外部分享的图片、附件、视频带有文件路径
        if (isOutSide && (type == 2 || type == 5 ||
                type == 35)) {
            paths = in.createStringArray();
        }
        // Exactly one payload is read, chosen by type, and only when the writer marked one as
        // written. A type with no case here reads nothing more, so its payload must not have been
        // written.
        switch (in.readInt() == 1 ? type : 0) {
            case 2:
                picture = new PictureVo(in);
                break;
            case 3:
                audio = new AudioVo(in);
                break;
            case 5:
            // Types 37 and 43 reuse the disk payload class, as they do in initExtra.
            case 37:
            case 43:
                disk = new DiskVo(in);
                break;
            case 6:
                vote = new ImVoteVo(in);
                break;
            case 7:
                card = new CardVo(in);
                break;
            case 8:
            case 10:
                assistant = new AssistantVo(in);
                break;
            case 12:
                smile = new SmileVo(in);
                break;
            case 16:
                mailVo = new MailVo(in);
                break;
            case 17:
            case 27:
                scheduleVo = new ImScheduleVo(in);
                break;
            case 19:
                multiImageTxtVo = new MultiImageTxtVo(in);
                break;
            case 22:
                logVo = new LogVo(in);
                break;
            case 24:
                stepVo = new StepVo(in);
                break;
            case 26:
                positionVo = new PositionVo(in);
                break;
            case 29:
                trailVo = new ImTrailVo(in);
                break;
            case 30:
                customSmileVo = new CustomSmileVo(in);
                break;
            case 31:
                // Type 31 carries raw JSON instead of a payload object; the writer writes it for
                // this type even when it is null.
                multijson = in.readString();
                break;
            case 35:
                vedioVo = new VedioVo(in);
                break;
            case 40:
                personalCardVo = new PersonalCardVo(in);
                break;
            case 41:
            case 42:
                birthCardVo = new BirthCardVo(in);
                break;

            case 45:
                textVo = new TextVo(in);
                break;



            case 44:
                miniAppVo = new MiniAppVo(in);
                break;
                // Type 46 reads its payload and then runs into the default branch, which only
                // breaks, so nothing more is read.
                case 46:
                    miniappTxtImageVo = new MiniappTxtImageVo(in);
                    default:
                        break;
        }
    }

    /**
     * Android looks up this public static field to build instances and arrays when unparceling.
     */
    public static final Creator<ForwardMessageVo> CREATOR = new Creator<ForwardMessageVo>() {
        @Override
        public ForwardMessageVo createFromParcel(Parcel in) {
            return new ForwardMessageVo(in);
        }

        @Override
        public ForwardMessageVo[] newArray(int size) {
            return new ForwardMessageVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 reports no special objects, such as file descriptors, in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header order here (type, content, the two flags, then paths) must match the Parcel
        // constructor exactly.
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeInt(isBida ? 1 : 0);
        dest.writeInt(isOutSide ? 1 : 0);
        if (isOutSide && (type == 2 || type == 5 ||
                type == 35)) {
            dest.writeStringArray(paths);
        }
        // A mark, set below, tells the reader whether a payload follows: initExtra leaves it null
        // when the extra JSON is missing or malformed.
        int mark = dest.dataPosition();
        // Four-byte placeholder for the mark; it is overwritten once it is known whether any
        // payload bytes followed.
        dest.writeInt(0);
        // Every non-null payload is written in field order, but the reader rebuilds only the one
        // its type selects. The stream therefore lines up only when that is the sole non-null
        // payload. initExtra assigns just one, but it does not clear payloads that were set
        // earlier.
        if (picture != null) {
            picture.writeToParcel(dest, flags);
        }
        if (audio != null) {
            audio.writeToParcel(dest, flags);
        }
        if (disk != null) {
            disk.writeToParcel(dest, flags);
        }
        if (vote != null) {
            vote.writeToParcel(dest, flags);
        }
        if (card != null) {
            card.writeToParcel(dest, flags);
        }
        if (assistant != null) {
            assistant.writeToParcel(dest, flags);
        }
        if (miniAppVo != null) {
            miniAppVo.writeToParcel(dest, flags);
        }
        if (smile != null) {
            smile.writeToParcel(dest, flags);
        }
        if (mailVo != null) {
            mailVo.writeToParcel(dest, flags);
        }
        if (scheduleVo != null) {
            scheduleVo.writeToParcel(dest, flags);
        }
        if (multiImageTxtVo != null) {
            multiImageTxtVo.writeToParcel(dest, flags);
        }
        if (logVo != null) {
            logVo.writeToParcel(dest, flags);
        }
        if (stepVo != null) {
            stepVo.writeToParcel(dest, flags);
        }
        if (positionVo != null) {
            positionVo.writeToParcel(dest, flags);
        }
        if (trailVo != null) {
            trailVo.writeToParcel(dest, flags);
        }
        if (customSmileVo != null) {
            customSmileVo.writeToParcel(dest, flags);
        }
        // multijson is written exactly when type is 31, even if empty or null, matching the reader.
        if (type == 31) {
            dest.writeString(multijson);
        }
        if (vedioVo != null) {
            vedioVo.writeToParcel(dest, flags);
        }
        if (personalCardVo != null) {
            personalCardVo.writeToParcel(dest, flags);
        }
        if (birthCardVo != null) {
            birthCardVo.writeToParcel(dest, flags);
        }
        if (textVo != null) {
            textVo.writeToParcel(dest, flags);
        }
        if (miniappTxtImageVo != null) {
            miniappTxtImageVo.writeToParcel(dest, flags);
        }
        // end minus mark is 4 when nothing followed the placeholder, so the mark becomes 0 and the
        // reader's switch falls to default. Any payload, even a null multijson for type 31, makes
        // the gap larger and the mark 1.
        int end = dest.dataPosition();
        dest.setDataPosition(mark);
        dest.writeInt(end > mark + 4 ? 1 : 0);
        // Moving back to the end keeps later writes, such as an enclosing object's next field,
        // after the payload instead of on top of it.
        dest.setDataPosition(end);


    }

    /**
     * Sets the header fields, then parses extra into the one payload class the type selects, for
     * example type 2 into a PictureVo or type 41 into a BirthCardVo. Other payload fields,
     * isOutSide and paths are left as they were, and an unknown type sets only the header.
     */
    public void initExtra(int type, String content, String extra, boolean isBida) {
        this.type = type;
        this.content = content;
        this.isBida = isBida;
        switch (type) {
            case 2:
                this.picture = CommonUtils.parseJson(extra, PictureVo.class);
                break;
            case 3:
                this.audio = CommonUtils.parseJson(extra, AudioVo.class);
                break;
            case 5:
            case 37:
            case 43:
                this.disk = CommonUtils.parseJson(extra, DiskVo.class);
                break;
            case 6:
                this.vote = CommonUtils.parseJson(extra, ImVoteVo.class);
                break;
            case 7:
                this.card = CommonUtils.parseJson(extra, CardVo.class);
                break;
            case 8:
            case 10:
                this.assistant = CommonUtils.parseJson(extra, AssistantVo.class);
                break;
            case 12:
                this.smile = CommonUtils.parseJson(extra, SmileVo.class);
                break;
            case 16:
                this.mailVo = CommonUtils.parseJson(extra, MailVo.class);
                break;
            case 17:
            case 27:
                this.scheduleVo = CommonUtils.parseJson(extra, ImScheduleVo.class);
                break;
            case 19:
                this.multiImageTxtVo = CommonUtils.parseJson(extra, MultiImageTxtVo.class);
                break;
            case 22:
                this.logVo = CommonUtils.parseJson(extra, LogVo.class);
                break;
            case 24:
                this.stepVo = CommonUtils.parseJson(extra, StepVo.class);
                break;
            case 26:
                this.positionVo = CommonUtils.parseJson(extra, PositionVo.class);
                break;
            case 29:
                this.trailVo = CommonUtils.parseJson(extra, ImTrailVo.class);
                break;
            case 30:
                this.customSmileVo = CommonUtils.parseJson(extra, CustomSmileVo.class);
                break;
            case 31:
                // Type 31 keeps the JSON as unparsed text, and writeToParcel sends it as a plain
                // string.
                this.multijson = extra;
                break;
            case 35:
                this.vedioVo = CommonUtils.parseJson(extra, VedioVo.class);
                break;
            case 40:
                personalCardVo = CommonUtils.parseJson(extra, PersonalCardVo.class);
                break;
            case 41:
            case 42:
                birthCardVo = CommonUtils.parseJson(extra, BirthCardVo.class);
                break;

            case 45:
                textVo = CommonUtils.parseJson(extra, TextVo.class);
                break;

            case 46:
                miniappTxtImageVo = CommonUtils.parseJson(extra, MiniappTxtImageVo.class);
                break;

            case 44:
                miniAppVo = CommonUtils.parseJson(extra, MiniAppVo.class);
                break;
            default:
                break;
        }
    }


    public int getType() {
        return type;
    }


    /**
     * The type decides both which payload a parcel reader rebuilds and whether paths are written,
     * so change it only together with the matching payload.
     */
    public void setType(int type) {
        this.type = type;
    }


    public String getContent() {
        return content;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public PictureVo getPicture() {
        return picture;
    }


    public void setPicture(PictureVo picture) {
        this.picture = picture;
    }


    public AudioVo getAudio() {
        return audio;
    }


    public void setAudio(AudioVo audio) {
        this.audio = audio;
    }


    public DiskVo getDisk() {
        return disk;
    }


    public void setDisk(DiskVo disk) {
        this.disk = disk;
    }


    public ImVoteVo getVote() {
        return vote;
    }


    public void setVote(ImVoteVo vote) {
        this.vote = vote;
    }


    public CardVo getCard() {
        return card;
    }


    public void setCard(CardVo card) {
        this.card = card;
    }


    public AssistantVo getAssistant() {
        return assistant;
    }


    public void setAssistant(AssistantVo assistant) {
        this.assistant = assistant;
    }


    public SmileVo getSmile() {
        return smile;
    }


    public void setSmile(SmileVo smile) {
        this.smile = smile;
    }


    public String[] getPaths() {
        return paths;
    }


    /**
     * Only written to a parcel when isOutSide is set and the type is 2, 5 or 35; otherwise these
     * paths do not survive a parcel round trip.
     */
    public void setPaths(String[] paths) {
        this.paths = paths;
    }


    public boolean isOutSide() {
        return isOutSide;
    }


    /**
     * With type 2, 5 or 35, this makes writeToParcel add the paths array right after the header.
     */
    public void setOutSide(boolean outSide) {
        isOutSide = outSide;
    }


    public MailVo getMailVo() {
        return mailVo;
    }


    public void setMailVo(MailVo mailVo) {
        this.mailVo = mailVo;
    }


    public ImScheduleVo getScheduleVo() {
        return scheduleVo;
    }


    public void setScheduleVo(ImScheduleVo scheduleVo) {
        this.scheduleVo = scheduleVo;
    }


    public MultiImageTxtVo getMultiImageTxtVo() {
        return multiImageTxtVo;
    }


    public void setMultiImageTxtVo(MultiImageTxtVo multiImageTxtVo) {
        this.multiImageTxtVo = multiImageTxtVo;
    }


    public LogVo getLogVo() {
        return logVo;
    }


    public void setLogVo(LogVo logVo) {
        this.logVo = logVo;
    }


    public StepVo getStepVo() {
        return stepVo;
    }


    public void setStepVo(StepVo stepVo) {
        this.stepVo = stepVo;
    }


    public PositionVo getPositionVo() {
        return positionVo;
    }


    public void setPositionVo(PositionVo positionVo) {
        this.positionVo = positionVo;
    }


    public boolean isBida() {
        return isBida;
    }

    public void setBida(boolean bida) {
        isBida = bida;
    }


    public ImTrailVo getTrailVo() {
        return trailVo;
    }


    public void setTrailVo(ImTrailVo trailVo) {
        this.trailVo = trailVo;
    }


    public CustomSmileVo getCustomSmileVo() {
        return customSmileVo;
    }


    public void setCustomSmileVo(CustomSmileVo customSmileVo) {
        this.customSmileVo = customSmileVo;
    }


    public String getMultijson() {
        return multijson;
    }


    /**
     * Sent through a parcel only when type is 31.
     */
    public void setMultijson(String multijson) {
        this.multijson = multijson;
    }


    public VedioVo getVedioVo() {
        return vedioVo;
    }


    public void setVedioVo(VedioVo vedioVo) {
        this.vedioVo = vedioVo;
    }

    public PersonalCardVo getPersonalCardVo() {
        return personalCardVo;
    }

    public void setPersonalCardVo(PersonalCardVo personalCardVo) {
        this.personalCardVo = personalCardVo;
    }

    public BirthCardVo getBirthCardVo() {
        return birthCardVo;
    }

    public void setBirthCardVo(BirthCardVo birthCardVo) {
        this.birthCardVo = birthCardVo;
    }

    public TextVo getTextVo() {
        return textVo;
    }

    public void setTextVo(TextVo textVo) {
        this.textVo = textVo;
    }

    public MiniAppVo getMiniAppVo() {
        return miniAppVo;
    }

    public void setMiniAppVo(MiniAppVo miniAppVo) {
        this.miniAppVo = miniAppVo;
    }
}
