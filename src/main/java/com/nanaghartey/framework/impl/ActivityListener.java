package com.nanaghartey.framework.impl;

// PotScreen holds the game as one
public interface ActivityListener{
}
