#!/usr/bin/env python3
"""Adds the paths in LIST (one path under src/main/java per line; '-' for stdin) to pom.xml's
app-sources includes, the list of files in the build; with --remove, takes them out. Sorted."""
import re, sys

remove = "--remove" in sys.argv
src = [a for a in sys.argv[1:] if a != "--remove"][0]
paths = {l.strip() for l in (sys.stdin if src == "-" else open(src)) if l.strip()}
p = "pom.xml"
s = open(p).read()
m = re.search(r"(<includes>\n)(.*?)(\n\s*</includes>)", s, flags=re.S)
have = set(re.findall(r"<include>(.*?)</include>", m.group(2)))
have = have - paths if remove else have | paths
inc = "\n".join(f"                    <include>{l}</include>" for l in sorted(have))
s = s[:m.start()] + m.group(1) + inc + m.group(3) + s[m.end():]
open(p, "w").write(s)
