/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for each nested
 * Serializable bean. result and agentUserInfo stay null until set.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AgentUserBean implements Serializable {
    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        private int agentUserSituation;
        private AgentUserInfoDTO agentUserInfo;

        @Data
        public static class AgentUserInfoDTO implements Serializable {
            private int id;
        }
    }
}
