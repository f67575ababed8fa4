/*
 * Callback interface that hands one AgentUserBean.ResultDTO to isAgentUser.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.AgentUserBean;

public interface AgentUserBack {
    public void isAgentUser(AgentUserBean.ResultDTO user);
}
