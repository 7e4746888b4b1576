package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.School;

import java.util.List;

/**
 * Data of company/getCurrtCompany: the company a domain belongs to, its schools, the school the
 * domain points at (schoolId, 0 = none) and the company's default school.
 */
public class Mechanism {
    private Company company;
    private List<School> school;
    private int schoolId;
    private School defaultSchool;

    public Company getCompany() {
        return company;
    }

    public List<School> getSchool() {
        return school;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    /**
     * The school with this id among the loaded ones, or null.
     */
    public School getSchool(int id) {
        if (school != null) {
            for (School s : school) {
                if (s.getId() != null && s.getId() == id) {
                    return s;
                }
            }
        }
        return null;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public School getDefaultSchool() {
        return defaultSchool;
    }
}
