package com.elbelia.core.data.model;

public class UserOption {
}
