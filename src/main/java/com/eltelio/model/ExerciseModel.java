package com.eltelio.model;

/*
 * 
 * The exercise screen's model object; the screen only holds a reference to it
 * 
 */
public final class ExerciseModel {

}
