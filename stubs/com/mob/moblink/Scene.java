// Stand-in for MobTech's MobLink Scene: the in-app path and parameters a link restores.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public HashMap<String, Object> params;
}
