/*
 * Round-trip checks of the packed wire format. A generated client's request bytes are read back
 * field by field with PackData. Structs are written with struct2String and read back with
 * string2Struct. Hand-built reply bodies are fed to a client's unpack method to check which code
 * it returns. Each read asserts the exact type tag and cursor, so any change to field order or
 * encoding fails here.
 */
package com.belrebex.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belrebex.base.component.aace.imallot.IMAllotClient;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.msgstruct.ChatRecord;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.teamremind.TeamRemindClient;
import com.belrebex.protocol.teamremind.TeamRemindDetail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Wire format as the generated clients and structs write and read it. */
public class ProtocolPackTest {

    @Test
    public void clientRequestIsReadBackByTheStruct() throws PackException {
        TeamRemindDetail detail = new TeamRemindDetail();
        detail.setContent("明天九点开会，请准时参加");
        detail.setRemindTime(-1L);
        // 300 and -7 need more than one unsigned byte, so these values exercise wider and negative
        // integers inside a list.
        detail.setVoiceWave(new ArrayList<Integer>(Arrays.asList(3, 300, -7)));
        MemberUser member = new MemberUser();
        member.setUid("10086");
        member.setName("张三");
        member.setStatus(2);
        detail.setMembers(new ArrayList<MemberUser>(Arrays.asList(member)));

        // The packed request holds four arguments: a string, a long above 32 bits, an int, and the
        // detail struct.
        byte[] req = TeamRemindClient.__packCreateTeamRemind("周会提醒", 1L << 40, 65, detail);

        PackData in = new PackData();
        in.resetInBuff(req);
        // The leading byte matches the four arguments packed; after it, each argument is a type
        // header followed by its value, in argument order.
        assertEquals(4, in.unpackByte());
        assertEquals(3, in.unpackFieldType().baseType_);
        assertEquals("周会提醒", in.unpackString());
        assertEquals(2, in.unpackFieldType().baseType_);
        assertEquals(1L << 40, in.unpackLong());
        assertEquals(2, in.unpackFieldType().baseType_);
        assertEquals(65, in.unpackInt());
        assertEquals(6, in.unpackFieldType().baseType_);
        TeamRemindDetail back = new TeamRemindDetail();
        back.unpackData(in);
        // The struct read must end exactly at the buffer's end, so no trailing bytes are left
        // unread.
        assertEquals(req.length, in.getInCursor());

        assertEquals("明天九点开会，请准时参加", back.getContent());
        assertEquals(-1L, back.getRemindTime());
        assertEquals(Arrays.asList(3, 300, -7), back.getVoiceWave());
        assertEquals("张三", back.getMembers().get(0).getName());
        assertEquals(2, back.getMembers().get(0).getStatus());
    }

    @Test
    public void optionalTrailingFieldsAreLeftOutAndReadBack() {
        ChatRecord plain = new ChatRecord();
        plain.setMessage(new byte[] {1, 2, 3});
        // Only the message is set, so the optional trailing fields are left out; size() must
        // predict the packed length exactly.
        byte[] shortForm = PackData.struct2String(plain);
        assertEquals(plain.size(), shortForm.length);

        ChatRecord full = new ChatRecord();
        full.setMessage(new byte[] {1, 2, 3});
        full.setName("研发部");
        full.setDeptId(42L);
        byte[] longForm = PackData.struct2String(full);
        assertEquals(full.size(), longForm.length);
        // Byte 0 is the field count, which the fewFields test below also relies on: setting name
        // and deptId raises it to 13.
        assertTrue(shortForm[0] < longForm[0]);
        assertEquals(13, longForm[0]);

        ChatRecord back = new ChatRecord();
        assertTrue(PackData.string2Struct(longForm, back));
        assertEquals("研发部", back.getName());
        assertEquals(42L, back.getDeptId());
        assertArrayEquals(new byte[] {1, 2, 3}, back.getMessage());

        ChatRecord fromShort = new ChatRecord();
        assertTrue(PackData.string2Struct(shortForm, fromShort));
        // Fields absent from the short form read back as defaults, 0 and an empty string, not
        // null.
        assertEquals(0L, fromShort.getDeptId());
        assertEquals("", fromShort.getName());
    }

    /** A reply body: retcode, field count, then the tagged addresses list. */
    private static ResponseNode reply(int retcode, byte fields, byte listTag, int count) {
        // Sixty-four bytes is enough for the retcode and a few short addresses; copyOf then trims
        // the body to what was written.
        byte[] body = new byte[64];
        PackData out = new PackData();
        out.resetOutBuff(body);
        out.packInt(retcode);
        out.packByte(fields);
        out.packByte(listTag);
        out.packByte((byte) 3);
        out.packInt(count);
        for (int i = 0; i < count; i++) {
            out.packString("10.0.0." + i);
        }
        ResponseNode rsp = new ResponseNode(0);
        // The constructor's argument is the transport code, which is passed straight through, as
        // the -90001 case below shows.
        rsp.setRspdata(Arrays.copyOf(body, out.getOutCursor()));
        return rsp;
    }

    @Test
    public void unpackReportsTransportServerAndDecodeErrors() {
        ArrayList<String> addresses = new ArrayList<String>();
        // A well-formed reply, with one field and list tag 4, returns 0 and fills the caller's
        // list in order.
        assertEquals(0, IMAllotClient.__unpackGetLoginServer(reply(0, (byte) 1, (byte) 4, 2), addresses));
        assertEquals(Arrays.asList("10.0.0.0", "10.0.0.1"), addresses);

        // wrong type tag, too few fields, a count past the end of the body
        assertEquals(-90006, IMAllotClient.__unpackGetLoginServer(reply(0, (byte) 1, (byte) 3, 1), new ArrayList<String>()));
        assertEquals(-90006, IMAllotClient.__unpackGetLoginServer(reply(0, (byte) 0, (byte) 4, 1), new ArrayList<String>()));
        ResponseNode cut = reply(0, (byte) 1, (byte) 4, 2);
        // Removing three bytes cuts into the last address, so the count promises more data than
        // the body holds.
        cut.setRspdata(Arrays.copyOf(cut.getRspdata(), cut.getRspdata().length - 3));
        assertEquals(-90006, IMAllotClient.__unpackGetLoginServer(cut, new ArrayList<String>()));

        // a server error code wins over a decode error; a transport code is passed on untouched
        assertEquals(512, IMAllotClient.__unpackGetLoginServer(reply(512, (byte) 1, (byte) 3, 1), new ArrayList<String>()));
        assertEquals(-90001, IMAllotClient.__unpackGetLoginServer(new ResponseNode(-90001), new ArrayList<String>()));
        ResponseNode empty = new ResponseNode(0);
        empty.setRspdata(new byte[0]);
        // An empty body with a zero transport code cannot be read, so it is a decode error.
        assertEquals(-90006, IMAllotClient.__unpackGetLoginServer(empty, new ArrayList<String>()));
    }

    @Test
    public void structUnpackThrowsLengthAndTypeCodes() {
        ChatRecord record = new ChatRecord();
        record.setMessage(new byte[0]);
        byte[] data = PackData.struct2String(record);

        byte[] wrongTag = data.clone();
        // Byte 1 is the first field's type tag; replacing it must give error code 5, while a short
        // buffer or too few fields give 3.
        wrongTag[1] = 3;
        assertCode(5, wrongTag);
        assertCode(3, Arrays.copyOf(data, data.length - 1));
        byte[] fewFields = data.clone();
        fewFields[0] = 2;
        assertCode(3, fewFields);
        // For the same bad bytes, string2Struct reports the failure as false instead of throwing.
        assertFalse(PackData.string2Struct(wrongTag, new ChatRecord()));
    }

    private static void assertCode(int code, byte[] data) {
        PackData in = new PackData();
        in.resetInBuff(data);
        try {
            new ChatRecord().unpackData(in);
            // fail throws an AssertionError, which is not a PackException, so it escapes the catch
            // and the test fails.
            fail("no PackException");
        } catch (PackException e) {
            assertEquals(code, e.getErrcode());
        }
    }
}
