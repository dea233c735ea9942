package com.belrebex.base.core.widget.annotationview;
public class AnnotationView extends android.view.View { public AnnotationView(android.content.Context c){super(c);} }
