// Stand-in for the app's servers (AACE and the file server), not available here: the documents the app
// creates (DocumentAsst), kept in memory with their attachments; the creator's list, info and detail show them.
// doc2pdf turns an uploaded picture into a one-page PDF (iText, as the app's own PDFUtils does) on the file
// server; a PDF stays as it is; other kinds can't be converted here and get an error. A document sent for
// signing is listed to its signer until signed (with the files the signer sends) or returned, and named on its
// author's list with its time of signing or returning once handled; the file server's draw_image_on_pdf2 draws a
// signer's marks, pictures uploaded before, onto a PDF (iText). Each making, edit and signing of a document is a
// version of it, listed newest first as its history (getDocumentRecord) with who made it and when. A signer's
// handwritten signature (DocumentCommon svUserSign) is kept by user and org and read back by getUserLastSign.
package com.belrebex.standin;

import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.protocol.documentasst.DocAsstRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class DocumentCalls {

    private DocumentCalls() {
    }

    /** One document: what the app sent, who made it and when. */
    static final class Doc {
        DocAsstInfo info;
        long author;
        long orgId;
        long time;
        long signer;
        /** when its signer signed it */
        long signed;
        /** 0 made, 2 sent for signing, 3 signed, 4 returned */
        int status;
        /** its versions, oldest first */
        final List<DocAsstRecord> records = new java.util.concurrent.CopyOnWriteArrayList<DocAsstRecord>();

        void record(Call c, long at) {
            DocAsstRecord r = new DocAsstRecord();
            r.setId(info.getId());
            r.setVersion(records.size() + 1);
            r.setStatus(status);
            r.setUser(c.server.userName(String.valueOf(c.uid())));
            r.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at)));
            records.add(r);
        }
    }

    static final Map<Long, Doc> docs = new ConcurrentHashMap<Long, Doc>();
    private static final AtomicLong ids = new AtomicLong(7000);

    /** Each user's handwritten signature (the picture's address) by the org the app sends first: the last saved. */
    static final Map<String, String> signs = new ConcurrentHashMap<String, String>();

    /** svUserSign(org, address): the signature saved on the sign screen's 新建签名; an empty address deletes it. */
    static void DocumentCommon_svUserSign(Call c) {
        String url = c.arg(1);
        if (url == null || url.isEmpty()) {
            signs.remove(c.uid() + "/" + c.<Long>arg(0));
        } else {
            signs.put(c.uid() + "/" + c.<Long>arg(0), url);
        }
    }

    /** getUserLastSign(org): the caller's signature last saved there, none ("") before. */
    static void DocumentCommon_getUserLastSign(Call c) {
        String url = signs.get(c.uid() + "/" + c.<Long>arg(0));
        c.reply[0] = url == null ? "" : url;
    }

    /** The uploaded file (its address first, its local name second) as a PDF on the file server. */
    static void DocumentAsst_doc2pdf(Call c) throws Exception {
        String url = c.arg(1);
        String name = c.<String>arg(2) == null ? "" : c.<String>arg(2).toLowerCase();
        Object[] file = url == null ? null : c.server.files.stored.get(new java.net.URL(url).getPath());
        if (file == null) {
            c.fail(1, 0, "文件不存在");
            return;
        }
        byte[] pdf = (byte[]) file[1];
        if (!name.endsWith(".pdf")) {
            if (!((String) file[0]).startsWith("image/") && !name.matches(".*\\.(jpg|jpeg|png|gif|bmp)$")) {
                c.fail(1, 0, "该类型的文件无法转换");
                return;
            }
            com.itextpdf.text.Document doc = new com.itextpdf.text.Document();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            com.itextpdf.text.pdf.PdfWriter.getInstance(doc, out);
            doc.open();
            com.itextpdf.text.Image image = com.itextpdf.text.Image.getInstance(pdf);
            image.scaleToFit(doc.getPageSize().getWidth() - 72, doc.getPageSize().getHeight() - 72);
            doc.add(image);
            doc.close();
            pdf = out.toByteArray();
        }
        String path = "/sfs/file/pdf-" + ids.incrementAndGet() + ".pdf";
        c.server.files.stored.put(path, new Object[]{"application/pdf", pdf});
        c.reply[1] = c.fileUrl(path.substring(1));
    }

    static void DocumentAsst_createDocument(Call c) {
        Doc d = new Doc();
        d.info = c.arg(1);
        d.info.setId(ids.incrementAndGet());
        d.author = c.uid();
        d.orgId = c.<Long>arg(0);
        d.time = System.currentTimeMillis();
        d.record(c, d.time);
        docs.put(d.info.getId(), d);
        c.reply[0] = d.info.getId();
    }

    /** The app sends its org first in every call here, then the document's id (or the document itself). */
    static void DocumentAsst_updateDocument(Call c) {
        Doc d = docs.get(c.<DocAsstInfo>arg(1).getId());
        if (d == null) {
            c.fail(1, 0, "文档不存在");
            return;
        }
        DocAsstInfo info = c.arg(1);
        info.setId(d.info.getId());
        d.info = info;
        d.record(c, System.currentTimeMillis());
    }

    static void DocumentAsst_removeDocument(Call c) {
        docs.remove(c.<Long>arg(1));
    }

    /** sendDocument(org, document, the signer's org, the signer's uid): the document waits for its signer. */
    static void DocumentAsst_sendDocument(Call c) {
        Doc d = docs.get(c.<Long>arg(1));
        if (d == null) {
            c.fail(1, 0, "文档不存在");
            return;
        }
        d.signer = Long.parseLong(c.<String>arg(3).trim());
        d.status = 2;
    }

    /** signDocument(org, the document with the signed files): the signer's files replace the attachments. */
    static void DocumentAsst_signDocument(Call c) {
        DocAsstInfo sign = c.arg(1);
        Doc d = docs.get(sign.getId());
        if (d == null || d.status != 2 || d.signer != c.uid()) {
            c.fail(1, 0, "文档不在待签批中");
            return;
        }
        d.info.setAttach(sign.getAttach());
        d.info.setCount(sign.getCount());
        d.status = 3;
        d.signed = System.currentTimeMillis();
        d.record(c, d.signed);
    }

    /** cancelDocument(org, document): its signer sends it back to its author, returned (4) when handled. */
    static void DocumentAsst_cancelDocument(Call c) {
        Doc d = docs.get(c.<Long>arg(1));
        if (d == null || d.status != 2 || d.signer != c.uid()) {
            c.fail(1, 0, "文档不在待签批中");
            return;
        }
        d.status = 4;
        d.signed = System.currentTimeMillis();
    }

    /**
     * The creator's documents (type 1, naming the one each was sent to), those waiting for the caller's signing (2) or
     * signed or returned by the caller (4, naming their author), newest first, a page from start; each with its time
     * of signing or returning once handled, else its making.
     */
    @SuppressWarnings("unchecked")
    static void DocumentAsst_getDocumentList(Call c) {
        List<DocAsstList> out = (List<DocAsstList>) c.reply[0];
        int type = c.<Integer>arg(1);
        int start = c.<Integer>arg(2);
        int limit = c.<Integer>arg(3);
        List<Doc> mine = new ArrayList<Doc>();
        for (Doc d : docs.values()) {
            if (type == 1 ? d.author == c.uid() : d.signer == c.uid() && (type == 2 ? d.status == 2 : d.status >= 3)) {
                mine.add(d);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        for (int i = Math.max(0, (start - 1) * limit); i < mine.size() && out.size() < limit; i++) {
            Doc d = mine.get(i);
            DocAsstList l = new DocAsstList();
            l.setId(d.info.getId());
            l.setType(d.info.getType());
            l.setCount(d.info.getCount());
            l.setStatus(d.status);
            l.setLtype(type);
            l.setName(d.info.getName());
            l.setUser(type != 1 ? c.server.userName(String.valueOf(d.author)) : d.signer == 0 ? "" : c.server.userName(String.valueOf(d.signer)));
            l.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(d.signed != 0 ? d.signed : d.time)));
            out.add(l);
        }
        c.reply[1] = mine.isEmpty() ? 0 : (mine.size() + limit - 1) / limit;
    }

    /** getDocumentRecord(org, document, page from 1, page size): its versions, newest first, and the count of pages. */
    @SuppressWarnings("unchecked")
    static void DocumentAsst_getDocumentRecord(Call c) {
        List<DocAsstRecord> out = (List<DocAsstRecord>) c.reply[0];
        Doc d = docs.get(c.<Long>arg(1));
        if (d == null) {
            c.fail(1, 2, "文档不存在");
            return;
        }
        int start = c.<Integer>arg(2);
        int limit = c.<Integer>arg(3) == null || c.<Integer>arg(3) <= 0 ? 20 : c.<Integer>arg(3);
        List<DocAsstRecord> all = new ArrayList<DocAsstRecord>(d.records);
        java.util.Collections.reverse(all);
        for (int i = Math.max(0, (start - 1) * limit); i < all.size() && out.size() < limit; i++) {
            out.add(all.get(i));
        }
        c.reply[1] = all.isEmpty() ? 0 : (all.size() + limit - 1) / limit;
    }

    static void DocumentAsst_getDocumentInfo(Call c) {
        Doc d = docs.get(c.<Long>arg(1));
        if (d != null) {
            c.reply[0] = d.info;
        }
    }

    static void DocumentAsst_getDocumentDetail(Call c) {
        Doc d = docs.get(c.<Long>arg(1));
        if (d == null) {
            return;
        }
        DocAsstDetail detail = c.reply(0);
        detail.setId(d.info.getId());
        detail.setOrgId(d.orgId);
        detail.setCreateTime(d.time);
        detail.setModifyTime(d.time);
        detail.setType(d.info.getType());
        detail.setName(d.info.getName());
        detail.setAuthorUid(String.valueOf(d.author));
        detail.setAuthor(c.server.userName(String.valueOf(d.author)));
        detail.setStatus(d.status);
        if (d.signer != 0) {
            detail.setSignerUid(String.valueOf(d.signer));
            detail.setSigner(c.server.userName(String.valueOf(d.signer)));
        }
        detail.setAttach(d.info.getAttach());
    }

    /**
     * The file server's draw_image_on_pdf2 (JSON: pdfUrl, images with pageNo, imageUrl and x, y, width, height in
     * points from the page's lower left): each picture drawn on its page of the PDF; the new PDF's address in data.
     */
    static byte[] drawImages(Map<String, Object[]> stored, byte[] body) throws java.io.IOException {
        com.google.gson.JsonObject req = new com.google.gson.JsonParser().parse(new String(body, "UTF-8")).getAsJsonObject();
        Object[] pdf = stored.get(new java.net.URL(req.get("pdfUrl").getAsString()).getPath());
        if (pdf == null) {
            return "{\"success\":false}".getBytes("UTF-8");
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            com.itextpdf.text.pdf.PdfStamper stamper = new com.itextpdf.text.pdf.PdfStamper(
                    new com.itextpdf.text.pdf.PdfReader((byte[]) pdf[1]), out);
            for (com.google.gson.JsonElement e : req.getAsJsonArray("images")) {
                com.google.gson.JsonObject mark = e.getAsJsonObject();
                Object[] picture = stored.get(new java.net.URL(mark.get("imageUrl").getAsString()).getPath());
                if (picture == null) {
                    return "{\"success\":false}".getBytes("UTF-8");
                }
                com.itextpdf.text.Image image = com.itextpdf.text.Image.getInstance((byte[]) picture[1]);
                image.scaleAbsolute(mark.get("width").getAsFloat(), mark.get("height").getAsFloat());
                image.setAbsolutePosition(mark.get("x").getAsFloat(), mark.get("y").getAsFloat());
                stamper.getOverContent(mark.get("pageNo").getAsInt()).addImage(image);
            }
            stamper.close();
        } catch (com.itextpdf.text.DocumentException e) {
            throw new java.io.IOException(e);
        }
        String path = "/sfs/file/pdf-" + ids.incrementAndGet() + ".pdf";
        stored.put(path, new Object[]{"application/pdf", out.toByteArray()});
        return ("{\"success\":true,\"data\":\"https://gov-portal.example:" + FileServer.PORT + path + "\"}").getBytes("UTF-8");
    }
}
