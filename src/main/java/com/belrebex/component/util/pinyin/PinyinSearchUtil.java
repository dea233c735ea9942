/*
 * Turns Chinese text into Hanyu pinyin and searches text by pinyin input.
 * chineseStringToPinyinUnit splits a string into units, each tagged with its start offset: one per
 * Chinese character with its distinct toneless readings, and one per run of other characters
 * holding the run itself. matchPinyinUnits passes those units and the same string to
 * findPinyinUnits, a backtracking search that accepts initials, full syllables, a trailing partial
 * syllable or literal text. getSortKey builds an ordering key from the units, and the remaining
 * methods return full pinyin or initial letters directly.
 */
package com.belrebex.component.util.pinyin;

import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音辅助工具
 */
public class PinyinSearchUtil {

    /**
     * Shared by chineseStringToPinyinUnit, getPinyin and getPinyin2. Each one sets the tone type
     * before use, but the ü-as-v setting applied by the two getPinyin methods persists into later
     * unit builds.
     */
    private static HanyuPinyinOutputFormat sOutputFormat = new HanyuPinyinOutputFormat();

    /**
     * Appends to outPinyinUnits without clearing it; a null argument leaves the list untouched.
     * For "ab中c" the units are the run "ab" at 0, 中 at 2 with its readings, and the run "c" at 3.
     */
    public static void chineseStringToPinyinUnit(String src, List<PinyinUnit> outPinyinUnits) {
        if (src == null || outPinyinUnits == null)
            return;

        // To do the irrelevant test
        src = src.toLowerCase();
        int srcLength = src.length();

        if (sOutputFormat == null) {
            sOutputFormat = new HanyuPinyinOutputFormat();
        }
        sOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        // Store other characters if there are many aren't Chinese crowd
        PinyinUnit curPinyinUnit = null;

        // true while no crowd of other characters is being collected
        boolean anotherChar = true;

        StringBuffer sb = new StringBuffer();

        int i = 0;
        // Stays -1 until the first unit starts; it holds the start of the run being collected so
        // that offset can be recorded when the run is flushed.
        int lastPinyinUnitStartPos = -1;

        while (i < srcLength) {
            char cur = src.charAt(i);
            try {
                // pinyin4j returns null for a character with no Chinese reading, and that null is
                // what routes Latin letters, digits and punctuation into a run.
                String[] curPinyin = PinyinHelper.toHanyuPinyinStringArray(cur, sOutputFormat);
                // Is other character
                if (curPinyin == null) {
                    if (anotherChar) {
                        // Start a new unit for the crowd of other characters
                        curPinyinUnit = new PinyinUnit();
                        anotherChar = false;
                        sb.delete(0, sb.length());
                        lastPinyinUnitStartPos = i;
                    }

                    // Add current character
                    sb.append(cur);
                } else {
                    // A Chinese character ends any open run, so the run is stored before the
                    // character's own unit, which keeps units in text order.
                    if (!anotherChar) {
                        addPinyinUnit(outPinyinUnits, curPinyinUnit, false, sb.toString(),
                                new String[]{sb.toString()}, lastPinyinUnitStartPos);
                        sb.delete(0, sb.length());
                        anotherChar = true;
                    }
                    curPinyinUnit = new PinyinUnit();
                    // Passes every reading the library returned; createPinyinUnit drops
                    // duplicates.
                    addPinyinUnit(outPinyinUnits, curPinyinUnit, true, String.valueOf(cur),
                            curPinyin, i);
                    lastPinyinUnitStartPos = i;
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the character yields no unit and the scan moves on; an open
                // run stays open across it.
                e.printStackTrace();
            }

            i++;
        }

        // A run that reaches the end of src has no following Chinese character to flush it, so it
        // is stored here.
        if (!anotherChar) {
            addPinyinUnit(outPinyinUnits, curPinyinUnit, false, sb.toString(),
                    new String[]{sb.toString()}, lastPinyinUnitStartPos);
            sb.delete(0, sb.length());
        }
    }

    //字符串转为拼音
    public static String getPinyin(String word) {
        // Null or empty input gives an empty string, not null.
        if (TextUtils.isEmpty(word)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // To do the irrelevant test
        word = word.toUpperCase();

        if (sOutputFormat == null) {
            sOutputFormat = new HanyuPinyinOutputFormat();
        }
        sOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        sOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);// 输出 ü 为 v

        int l = word.length();

        for (int i = 0; i < l; i++) {
            char c = word.charAt(i);
            try {
                String[] py = PinyinHelper.toHanyuPinyinStringArray(c, sOutputFormat);
                // Only the first reading of a polyphone is used. Characters without a reading,
                // Latin letters included, add nothing, so "张a" gives "zhang".
                if (py != null && py.length > 0) {
                    sb.append(py[0]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**获取汉字拼音
     */
    public static String getPinyin2(String word){
        // Uses the same lookup as getPinyin, but characters without a reading are kept and the
        // whole result is uppercased: "张a3" gives "ZHANGA3".
        if (TextUtils.isEmpty(word)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        if (sOutputFormat == null) {
            sOutputFormat = new HanyuPinyinOutputFormat();
        }
        sOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        sOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);// 输出 ü 为 v

        int l = word.length();

        for (int i = 0; i < l; i++) {
            char c = word.charAt(i);
            try {
                String[] py = PinyinHelper.toHanyuPinyinStringArray(c, sOutputFormat);
                if (py != null && py.length > 0) {
                    sb.append(py[0]);
                }else{
                    sb.append(c);
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Each pinyin unit contributes its first reading, a space, the character and a space; each run
     * contributes its text and a space. So the units for "ab张" give "ab zhang 张 ". Null or an
     * empty list gives null. Index 0 of each unit's list is read, so every unit needs at least one
     * entry.
     */
    public static String getSortKey(List<PinyinUnit> outPinyinUnits) {
        if (outPinyinUnits != null && outPinyinUnits.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.delete(0, sb.length());
            for (PinyinUnit pu : outPinyinUnits) {
                // Is Pinyin
                //pinyin+原始字符做排序key
                if (pu.isPinyin()) {
                    sb.append(pu.getPinyinBaseUnitIndex().get(0).getPinyin());
                    sb.append(" ");
                    sb.append(pu.getPinyinBaseUnitIndex().get(0).getOriginalString());
                    sb.append(" ");
                } else {
                    sb.append(pu.getPinyinBaseUnitIndex().get(0).getOriginalString());
                    sb.append(" ");
                }
            }
            return sb.toString();
        }

        return null;
    }

    /**
     * Fills pinyinUnit and appends it to target; any null argument skips both steps, so nothing is
     * added.
     */
    private static void addPinyinUnit(List<PinyinUnit> target, PinyinUnit pinyinUnit,
            boolean isPinyin, String originalStr, String[] pinyinStr, int startPos) {
        if (target == null || pinyinUnit == null || originalStr == null || pinyinStr == null)
            return;

        createPinyinUnit(pinyinUnit, isPinyin, originalStr, pinyinStr, startPos);
        target.add(pinyinUnit);
    }

    private static void createPinyinUnit(PinyinUnit outputPinyinUnit, boolean isPinyin,
            String originalStr, String[] pinyinStr, int startPos) {
        if (outputPinyinUnit == null || originalStr == null || pinyinStr == null)
            return;

        // Entries are appended to the unit's existing list, so the unit passed in should be new;
        // the callers above create a fresh one each time.
        outputPinyinUnit.setPinyin(isPinyin);
        outputPinyinUnit.setStartPosition(startPos);
        int len = pinyinStr.length;
        // Readings often coincide once tones are dropped, so only distinct ones are kept, in
        // first-seen order: readings {"a","b","a"} give two entries, a then b.
        if (isPinyin && len > 1) { // Polyphones and get the only base pinyin unit
            PinyinBaseUnit basePinyinUnit = null;

            // Add the first pinyin
            basePinyinUnit = new PinyinBaseUnit(originalStr, pinyinStr[0]);
            outputPinyinUnit.getPinyinBaseUnitIndex().add(basePinyinUnit);
            for (int i = 1; i < len; i++) {
                boolean already = false;
                int addedPinyinLen = outputPinyinUnit.getPinyinBaseUnitIndex().size();
                for (int j = 0; j < addedPinyinLen; j++) { // Add judgment
                    if (outputPinyinUnit.getPinyinBaseUnitIndex().get(j).getPinyin()
                            .equals(pinyinStr[i])) {
                        already = true;
                        break;
                    }
                }

                if (!already) {
                    basePinyinUnit = new PinyinBaseUnit(originalStr, pinyinStr[i]);
                    outputPinyinUnit.getPinyinBaseUnitIndex().add(basePinyinUnit);
                }
            }
        } else {
            // A single reading gives one entry, and so does a run, whose array holds just the run
            // text.
            PinyinBaseUnit basePinyinUnit = null;
            for (int i = 0; i < len; i++) {
                basePinyinUnit = new PinyinBaseUnit(originalStr, pinyinStr[i]);
                outputPinyinUnit.getPinyinBaseUnitIndex().add(basePinyinUnit);
            }
        }
    }

    /**
     * @param data           Data source
     * @param matchBy        Matched source string
     * @param remain         String to be matched
     * @param outMatchedPath Receives the matched part of matchBy
     */
    public static boolean matchPinyinUnits(List<PinyinUnit> data, String matchBy, String remain,
            StringBuffer outMatchedPath) {
        // Null data, remain or outMatchedPath returns false. matchBy must be non-null, and data
        // should be built from it, because unit start offsets index into matchBy.
        if (data == null || remain == null || outMatchedPath == null)
            return false;

        outMatchedPath.delete(0, outMatchedPath.length());
        remain = remain.toLowerCase();

        // A case-insensitive substring hit is taken first; the matched text is cut from the
        // original-case matchBy at the same offset.
        int i = matchBy.toLowerCase().indexOf(remain);
        if (i > -1) {
            outMatchedPath.append(matchBy.substring(i, i + remain.length()));
            return true;
        } else {
            boolean ret = false;
            int len = data.size();
            StringBuffer sb = new StringBuffer();
            // Otherwise a match may begin at any unit. Each attempt resets both buffers, and the
            // first success wins. For matchBy "张三" and remain "zs", the attempt at unit 0 matches
            // the initial z of zhang, then the s of san, so outMatchedPath becomes "张三".
            for (i = 0; i < len; i++) {
                outMatchedPath.delete(0, outMatchedPath.length());
                sb.delete(0, sb.length());
                sb.append(remain);
                if (true == findPinyinUnits(data, i, 0, matchBy, sb, outMatchedPath)) {
                    ret = true;
                    break;
                }
            }

            return ret;
        }
    }

    /**
     * Runs the unit search once per entry of remainList and collects the matched text of every
     * starting unit that succeeds, so one entry can add several results or none. For "张三" and "s",
     * only the attempt starting at unit 1 succeeds, and it adds "三". Null data or an empty list
     * gives null.
     */
    public static List<String> matchPinyinUnits(List<PinyinUnit> data, String matchBy,
                                                List<String> remainList) {
        if (data == null || CollectionsUtil.isEmpty(remainList))
            return null;

        List<String> result = new ArrayList<String>();
        for (int m = 0; m < remainList.size(); m++) {
            StringBuffer outMatchedPath = new StringBuffer();
            String remain = remainList.get(m);
            outMatchedPath.delete(0, outMatchedPath.length());
            remain = remain.toLowerCase();

            int i = matchBy.toLowerCase().indexOf(remain);
            if (i > -1) {
                outMatchedPath.append(matchBy.substring(i, i + remain.length()));
            }

            int len = data.size();
            StringBuffer sb = new StringBuffer();
            for (i = 0; i < len; i++) {
                outMatchedPath.delete(0, outMatchedPath.length());
                sb.delete(0, sb.length());
                sb.append(remain);
                if (true == findPinyinUnits(data, i, 0, matchBy, sb, outMatchedPath)) {
                    result.add(outMatchedPath.toString());
                }
            }
        }
        return result;
    }


    /**
     * Matching the remaining string
     *
     * @param data      Data source
     * @param unitIndex Unit index
     * @param baseIndex Base pinyin index
     * @param matchBy   Matched source string
     * @param remain    String remaining to be matched
     * @param matched   The string which has been matched
     * @return If matched, it is true, or is false.
     */
    @SuppressWarnings("StringBufferMayBeStringBuilder")
    private static boolean findPinyinUnits(List<PinyinUnit> data, int unitIndex, int baseIndex,
                                           String matchBy, StringBuffer remain, StringBuffer matched) {
        // remain and matched are shared through the recursion. Each branch that consumes text
        // restores both buffers before the next one is tried, so a false return leaves them
        // unchanged. A true return leaves remain empty and matched holding the text taken from
        // matchBy.
        if (data == null || matchBy == null || remain == null || matched == null)
            return false;

        String remainStr = remain.toString();

        // Succeeds once every input character has been consumed.
        if (remainStr.length() <= 0)
            return true;

        // Input left over after the last unit means this path fails.
        if (unitIndex >= data.size())
            return false;

        PinyinUnit curUnit = data.get(unitIndex);
        // All readings of this unit have been tried.
        if (baseIndex >= curUnit.getPinyinBaseUnitIndex().size()) {
            return false;
        }

        PinyinBaseUnit curBaseUnit = curUnit.getPinyinBaseUnitIndex().get(baseIndex);

        if (curUnit.isPinyin()) {
            // Match first letter
            if (remainStr.startsWith(String.valueOf(curBaseUnit.getPinyin().charAt(0)))) {
                // Case 1, initials: the reading's first letter consumes one input character, and
                // the unit's single source character is recorded, for example "z" against zhang.
                remain.delete(0, 1);
                matched.append(matchBy.charAt(curUnit.getStartPosition()));
                // Recursive next unit
                if (findPinyinUnits(data, (unitIndex + 1), 0, matchBy, remain, matched))
                    return true;
                else {
                    // If failed to find a path,back to the current state
                    remain.insert(0, curBaseUnit.getPinyin().charAt(0));
                    matched.deleteCharAt(matched.length() - 1);
                }
            }

            // Match completely
            if (curBaseUnit.getPinyin().startsWith(remainStr)) {
                // Case 2: the input ends inside this syllable, for example remain "zha" against
                // zhang, and the search succeeds without visiting later units.
                matched.append(matchBy.charAt(curUnit.getStartPosition()));
                remain.delete(0, remain.length());
                return true;
            }

            // Match beginning of string
            if (remainStr.startsWith(curBaseUnit.getPinyin())) {
                // Case 3, the whole syllable is typed: "zhangs" consumes "zhang" and continues
                // with "s" at the next unit. On failure both buffers are restored.
                remain.delete(0, curBaseUnit.getPinyin().length());
                matched.append(matchBy.charAt(curUnit.getStartPosition()));

                if (findPinyinUnits(data, (unitIndex + 1), 0, matchBy, remain, matched))
                    return true;
                else {
                    // If failed to find a path,back to the current state
                    remain.insert(0, curBaseUnit.getPinyin());
                    matched.deleteCharAt(matched.length() - 1);
                }
            }
            // Match fail,then match the other base polyphone
            else {
                // The unit's next reading is tried only when case 3 does not apply; cases 1 and 2
                // are then retried with that reading too.
                if (findPinyinUnits(data, unitIndex, (baseIndex + 1), matchBy, remain, matched))
                    return true;

            }

        } else {
            // Complete match
            if (curBaseUnit.getPinyin().startsWith(remainStr)) {
                // A run's entry holds the run's own lowercased text. If that text starts with the
                // input, the same number of characters are copied from matchBy at the run's start.
                matched.append(matchBy.substring(curUnit.getStartPosition() + 0,
                        curUnit.getStartPosition() + 0 + remainStr.length()));
                remain.delete(0, remain.length());
                return true;
            }

            // Match beginning of string
            if (remainStr.startsWith(curBaseUnit.getPinyin())) {
                // Input that covers the whole run consumes it and continues at the next unit,
                // restoring both buffers on failure.
                remain.delete(0, curBaseUnit.getPinyin().length());
                matched.append(matchBy.substring(curUnit.getStartPosition() + 0,
                        curUnit.getStartPosition() + 0 + curBaseUnit.getPinyin().length()));
                if (findPinyinUnits(data, (unitIndex + 1), 0, matchBy, remain, matched))
                    return true;
                else {
                    // If failed to find a path,back to the current state
                    remain.insert(0, curBaseUnit.getPinyin());
                    matched.delete(matched.length() - curBaseUnit.getPinyin().length(),
                            matched.length());
                }
            } else {

                // If not the beginning,we treat it as character crowd character processing
                if (matched.length() <= 0) {

                    // Only a match that begins in this run may start mid-run; once earlier units
                    // have matched, the next unit must continue from the run's first character.
                    // Input found anywhere inside the run succeeds at that offset, as "bc" does
                    // inside "abc".
                    if (curBaseUnit.getPinyin().contains(remainStr)) {
                        int pos = curBaseUnit.getPinyin().indexOf(remainStr);

                        matched.append(matchBy.substring(curUnit.getStartPosition() + pos,
                                pos + curUnit.getStartPosition() + remainStr.length()));
                        remain.delete(0, remain.length());
                        return true;
                    }

                    int srcLen = curBaseUnit.getPinyin().length();

                    // Otherwise a suffix of the run may open the match, with the rest continuing
                    // in later units. For "abc丁" and remain "cd", the suffixes "abc" and "bc"
                    // fail; "c" is consumed, and then "d" matches the initial of ding.
                    for (int i = 0; i < srcLen; i++) {
                        String test = curBaseUnit.getPinyin().substring(i);
                        if (remainStr.startsWith(test)) {

                            remain.delete(0, test.length());
                            matched.append(matchBy
                                    .substring(curUnit.getStartPosition() + i,
                                            curUnit.getStartPosition() + i + test.length()));
                            if (findPinyinUnits(data, (unitIndex + 1), 0, matchBy, remain, matched))
                                return true;
                            else {
                                // If failed to find a path,back to the current state
                                remain.insert(0, curBaseUnit.getPinyin().substring(i));
                                matched.delete(matched.length() - test.length(), matched.length());
                            }
                        }
                    }

                    // Runs built by createPinyinUnit carry one entry, so this lookup of a further
                    // reading stops at the bounds check and returns false.
                    if (findPinyinUnits(data, unitIndex, (baseIndex + 1), matchBy, remain, matched))
                        return true;

                } else if (findPinyinUnits(data, unitIndex, (baseIndex + 1), matchBy, remain,
                        matched)) {
                    return true;
                }
            }
        }
        // Reached when no case led to a full match; both buffers are back in their entry state.
        return false;
    }


    /**
     * Get the first letter of the Chinese characters in the string  汉字转换位汉语拼音首字母
     */
    public static String getFirstSpell(String chinese) {
        // Characters above 128 are looked up and contribute the first letter of their first
        // reading, and those without a reading add nothing. Characters up to 128 are kept. The \W
        // filter then strips everything but ASCII letters, digits and underscores, so "张 a-1"
        // gives "za1".
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(arr[i]);
            }
        }
        return pybf.toString().replaceAll("\\W", "").trim(); // drop non-word characters
    }

    /**
     * Matches strings starting with an ASCII letter.
     */
    public final static String FORMAT = "^[a-zA-Z].*$";

    /**
     * 得到汉字拼音的首字母大写
     */
    public static String getPinYingFirst(String str) {
        // Falls back to "#" when any step throws: an empty or null str, or a first character
        // without a reading, whose null array gets indexed. A leading ASCII letter is returned
        // uppercased; otherwise the result is the first letter of the first reading. So "张三" gives
        // "Z" and "3d" gives "#".
        String capLetter = "#";
        try {
            String firstLetter = str.charAt(0) + "";
            if (firstLetter.matches(FORMAT)) {//判断拼音首字母是否为a-z
                capLetter = firstLetter.toUpperCase(Locale.US);
            } else {
                // This overload uses the library's default format, which includes tone digits, but
                // only the first letter is kept.
                String pinyin = PinyinHelper.toHanyuPinyinStringArray(str.charAt(0))[0];
                capLetter = (pinyin.charAt(0) + "").toUpperCase();
            }
        } catch (Exception e) {

        }
        return capLetter;
    }

    /**
     * 得到字符串中每个字拼音的首字母大写
     */
    public static String getShortPinYing(String str) {
        // Empty or null input gives "#". Otherwise each input character adds exactly one
        // character, so "张a3" gives "ZA3".
        StringBuilder capLetter = new StringBuilder("");
        try {
            if(!TextUtils.isEmpty(str)) {
                for (int i = 0; i < str.length(); i++) {
                    char curChar = str.charAt(i);
                    String firstLetter = String.valueOf(curChar);
                    if (firstLetter.matches(FORMAT)) {//判断拼音首字母是否为a-z
                        capLetter.append(firstLetter.toUpperCase());
                    } else {
                        try {
                            String pinyin = PinyinHelper.toHanyuPinyinStringArray(curChar)[0];
                            firstLetter = String.valueOf(pinyin.charAt(0));
                            capLetter.append(firstLetter.toUpperCase());
                        } catch (Exception e) {
                            // A character without a reading fails at the array index and is kept
                            // unchanged, as the digit in "张a3" is.
                            capLetter.append(curChar);
                        }
                    }
                }
            }else{
                capLetter = new StringBuilder("#");
            }
        } catch (Exception e) {

        }
        return capLetter.toString();
    }

}
