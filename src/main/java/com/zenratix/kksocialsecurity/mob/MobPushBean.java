package com.zenratix.kksocialsecurity.mob;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A push payload as handed to the main page (extra "pushJson", as JSON). contentId picks the
 * action: "0" opens content as a web page, "2" runs content as a home method name
 * (InvokeMethod), "3" opens content through union login.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MobPushBean implements Serializable {
    private String contentId;
    private String content;
}
