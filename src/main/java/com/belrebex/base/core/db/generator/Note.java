/*
 * Holds the single nullable Long key of one row of table NOTE, which NoteDao reads and writes.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "NOTE".
 */
public class Note {

    private Long id;

    public Note() {
    }

    public Note(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
