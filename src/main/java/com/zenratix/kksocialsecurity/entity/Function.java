package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A function entry shown with a local icon.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Function implements Serializable {
    private String name;
    private int localLogo;
}
